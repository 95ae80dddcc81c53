/*
 * Binds a row holding a list of PictureUponTextBelowStyle items into a
 * RadioStylePictureBaseBinding through a PictureUponTextBelowGroupViewModel that is created once
 * per binding and then reused. After the items are bound, buildReport makes a reporter for each of
 * the first three items, keyed by the row's display style. The reporters go to the view model as
 * click callbacks, and exposure is reported only while the fragment is user-visible. Finally the
 * preceding row's style sets the value written to itemCount.
 */
package zalrenix;

import EVBEBEX.PictureUponTextBelowStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.ArrayList;

@RegisterRvHolder
public class PictureUponTextBelowHolder extends BindingViewHolder
{
    public PictureUponTextBelowHolder(View root)
    {
        super(root);
    }

    @Override
    public void saveState(ViewDataBinding dataBinding, int key)
    {

    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding, ItemDataHolder data)
    {
        RadioBaseFragment fragment = (RadioBaseFragment) data.getParam("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION", -1);
        RowData rowData = (RowData) data.getData();
        RadioStylePictureBaseBinding binding = (RadioStylePictureBaseBinding) viewDataBinding;
        PictureUponTextBelowGroupViewModel holder;
        ArrayList<PictureUponTextBelowStyle> list = (ArrayList<PictureUponTextBelowStyle>) rowData.mData;

        if (binding.getData() != null)
        {
            holder = binding.getData();
        }
        else
        {
            holder = new PictureUponTextBelowGroupViewModel(fragment);
            binding.setData(holder);
        }
        holder.bindItems(list);

        ListExposureReporter.RecyclerViewChecker viewChecker = (ListExposureReporter.RecyclerViewChecker) data.getParam("PARAM_REPORT_REFER");
        // Reporters past the list's size stay null. For example, two items give a first and second
        // reporter with a null third, and a fourth or later item gets none.
        StyleReporter firstReport = null, secondReport = null, thirdReport = null;
        if (!RadioUtil.isCollectionEmpty(list))
        {
            int count = list.size();
            if (count >= 1)
            {
                firstReport = buildReport(channelId, list.get(0), rowData.mDisplayStyle);
            }
            if (count >= 2)
            {
                secondReport = buildReport(channelId, list.get(1), rowData.mDisplayStyle);
            }
            if (count >= 3)
            {
                thirdReport = buildReport(channelId, list.get(2), rowData.mDisplayStyle);
            }
        }
        holder.setClickCallbacks(firstReport, secondReport, thirdReport);

        // Exposure goes through the view model with the row position, and only while the fragment
        // is user-visible.
        if (fragment.getUserVisibleHint())
        {
            holder.bindExposure(viewChecker, position);
        }

        RowData lastData = (RowData) data.getParam("PRE_ROW_DATA ");
        // If a preceding row exists and its style is not 6, 13 or 21, itemCount receives the item
        // margin in pixels; otherwise it receives 0.
        if (lastData != null && lastData.mDisplayStyle != 6 && lastData.mDisplayStyle != 13 && lastData.mDisplayStyle != 21)
        {
            holder.itemCount.set(RadioUtil.getDimensionPixelSize2(R.dimen.style_item_margin));
        }
        else
        {
            holder.itemCount.set(0);
        }

        binding.executePendingBindings();
    }


    /**
     * Returns null for a null item. Otherwise it builds a BaseStyleReporter keyed by the row's
     * display style, carrying the item's report map and action source.
     */
    private static StyleReporter buildReport(String channelId, PictureUponTextBelowStyle temp, int style)
    {
        BaseStyleReporter reporter = null;
        if (temp != null)
        {
            reporter = new BaseStyleReporter(channelId, String.valueOf(style));
            reporter.setReportParams(temp.mapReportKV, RadioUtil.getActionSourceInfo(temp.stAction));
        }
        return reporter;
    }
}
