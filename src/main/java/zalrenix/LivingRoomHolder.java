/*
 * Binds a row holding a list of LivingRoomStyle items into a RadioStyleLivingRoomBaseBinding
 * through a LivingRoomGroupViewModel that is created once per binding and then reused. Click
 * reporters are built with buildReport for at most the first two items and handed to the view
 * model. Exposure is reported only while the fragment is user-visible. The preceding row's style
 * then decides the value for firstVisibility before the bindings are flushed.
 */
package zalrenix;

import EVBEBEX.LivingRoomStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.ArrayList;

@RegisterRvHolder
public class LivingRoomHolder extends BindingViewHolder
{
    public LivingRoomHolder(View root)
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
        // -1 is the fallback when the item params carry no position.
        int position = data.getInt("POSITION", -1);
        ListExposureReporter.RecyclerViewChecker viewChecker = (ListExposureReporter.RecyclerViewChecker)data.getParam("PARAM_REPORT_REFER");

        final RowData rowData = (RowData) data.getData();
        RadioStyleLivingRoomBaseBinding binding = (RadioStyleLivingRoomBaseBinding) viewDataBinding;
        LivingRoomGroupViewModel holder = binding.getData();
        if (holder == null)
        {
            holder = new LivingRoomGroupViewModel(fragment);
            binding.setData(holder);
        }

        ArrayList<LivingRoomStyle> list = (ArrayList<LivingRoomStyle>) rowData.mData;
        holder.bindItems(list);

        // Both reporters stay null for an empty list. A one-item list gives a first reporter and a
        // null second one, and items past index 1 get no reporter at all.
        StyleReporter firstReport = null;
        StyleReporter secondReport = null;
        if (!RadioUtil.isCollectionEmpty(list))
        {
            int count = list.size();

            if (count >= 1)
            {
                firstReport = buildReport(channelId, list.get(0));
            }
            if (count >= 2)
            {
                secondReport = buildReport(channelId, list.get(1));
            }
        }

        holder.setClickCallbacks(firstReport, secondReport);

        // Exposure is reported only while the fragment's user-visible hint is set, so rows bound
        // in a hidden fragment report nothing.
        if (fragment.getUserVisibleHint())
        {
            holder.bindExposure(viewChecker, position);
        }

        RowData lastData = (RowData) data.getParam("PRE_ROW_DATA ");
        // If a preceding row exists and its style is not 14, 13 or 21, firstVisibility gets the
        // item margin in pixels; otherwise it gets View.VISIBLE.
        if (lastData != null && lastData.mDisplayStyle != 14 && lastData.mDisplayStyle != 13 && lastData.mDisplayStyle != 21)
        {
            holder.firstVisibility.set(RadioUtil.getDimensionPixelSize2(R.dimen.style_item_margin));
        }
        else
        {
            holder.firstVisibility.set(View.VISIBLE);
        }

        binding.executePendingBindings();
    }

    /**
     * Returns null for a null item. Otherwise it returns a ButtonClickReporter for the channel
     * with style id "14", carrying the item's report map and the source info of its action.
     */
    private static StyleReporter buildReport(String channelId, LivingRoomStyle temp)
    {
        BaseStyleReporter reporter = null;
        if (temp != null)
        {
            reporter = new ButtonClickReporter(channelId, String.valueOf(14));
            reporter.setReportParams(temp.mapReportKV, RadioUtil.getActionSourceInfo(temp.stAction));
        }
        return reporter;
    }
}
