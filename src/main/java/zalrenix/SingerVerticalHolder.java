/*
 * Binds a single SingerVerticalStyle row into an AnchorCardBaseBinding through a
 * StyleSingerVerticalViewModel that is created once per binding and then reused. A
 * BaseStyleReporter with style id "8" is built from the row's report data and used as the click
 * handler. That same reporter sends exposure only while the fragment is user-visible. The
 * preceding row's style then decides the value written to textWidth.
 */
package zalrenix;

import EVBEBEX.SingerVerticalStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class SingerVerticalHolder extends BindingViewHolder
{
    public SingerVerticalHolder(View root)
    {
        super(root);
    }

    @Override
    public void saveState(ViewDataBinding dataBinding, int key)
    {

    }

    @Override
    public void bindData(ViewDataBinding viewDataBinding, final ItemDataHolder data)
    {
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION", -1);
        RadioBaseFragment fragment = (RadioBaseFragment) data.getParam("PARAM_RADIO_BASE_FRAGMENT");
        final RowData rowData = (RowData) data.getData();
        AnchorCardBaseBinding binding = (AnchorCardBaseBinding) viewDataBinding;
        StyleSingerVerticalViewModel holder;
        if (binding.getViewModel() != null)
        {
            holder = binding.getViewModel();
        }
        else
        {
            holder = new StyleSingerVerticalViewModel(fragment);
            binding.setViewModel(holder);
        }
        SingerVerticalStyle rankInfo = (SingerVerticalStyle) rowData.mData;
        holder.bindStyle(rankInfo);

        ListExposureReporter.RecyclerViewChecker viewChecker = (ListExposureReporter.RecyclerViewChecker) data.getParam("PARAM_REPORT_REFER");
        // The style id is fixed at 8 rather than taken from the row's display style. With a null
        // style the reporter carries only the channel and that id.
        BaseStyleReporter reporter = new BaseStyleReporter(channelId, String.valueOf(8));
        if (rankInfo != null)
        {
            reporter.setReportParams(rankInfo.mapReportKV, RadioUtil.getActionSourceInfo(rankInfo.stAction));
        }
        holder.setClickHandler(reporter);
        if (fragment.getUserVisibleHint())
        {
            // Exposure is keyed by the binding root's hash code together with the row position.
            reporter.reportExpose(viewChecker, binding.getRoot().hashCode(), position);
        }

        RowData lastData = (RowData) data.getParam("PRE_ROW_DATA ");
        // If a preceding row exists and its style is not 8, 13 or 21, textWidth receives the item
        // margin in pixels; otherwise it receives 0.
        if (lastData != null && lastData.mDisplayStyle != 8 && lastData.mDisplayStyle != 13 && lastData.mDisplayStyle != 21)
        {
            holder.textWidth.set(RadioUtil.getDimensionPixelSize2(R.dimen.style_item_margin));
        }
        else
        {
            holder.textWidth.set(0);
        }

        binding.executePendingBindings();
    }
}
