/*
 * Binds a row of three items to a ThreeUponPicBelowGoldBeanInRowVM, reading the fragment, channel
 * id, position and exposure checker from the item's data holder. The view model lives on the
 * binding and is reused across binds. Exposure is reported only while the fragment is visible to
 * the user, and the top spacing depends on the display style of the preceding row.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.List;

@RegisterRvHolder
public class StyleListItemHolder extends BindingViewHolder
{
    public StyleListItemHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onBindData(ViewDataBinding binding, ItemDataHolder dataHolder)
    {
        RadioBaseFragment parentFragment = (RadioBaseFragment) dataHolder.get("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = dataHolder.getString("PARAM_CHANNEL_ID");
        // The position defaults to -1 when the holder carries none.
        int pos = dataHolder.getInt("POSITION", -1);
        ListExposureReporter.RecyclerViewChecker mReportReferRecyclerView =
                (ListExposureReporter.RecyclerViewChecker) dataHolder.get("PARAM_REPORT_REFER");

        RowData rowData = (RowData) dataHolder.getData();

        PlayerItemBindingBase bindingBase = (PlayerItemBindingBase) binding;
        ThreeUponPicBelowGoldBeanInRowVM vm;
        // Reusing the model already on the binding avoids creating a new one each time the view is
        // recycled.
        if (bindingBase.getDetail() != null)
        {
            vm = bindingBase.getDetail();
        } else
        {
            vm = new ThreeUponPicBelowGoldBeanInRowVM(parentFragment);
            bindingBase.setDetail(vm);
        }

        vm.bind((List) rowData.mData, channelId);
        if (parentFragment.getUserVisibleHint())
        {
            vm.reportExposure(mReportReferRecyclerView, pos);
        }


        RowData preRowData = (RowData) dataHolder.get("PRE_ROW_DATA ");

        // No preceding row, or a preceding row with display style 20, 13 or 21, gives zero margin.
        // Any other style gets the style_item_margin dimension.
        if (preRowData == null || preRowData.mDisplayStyle == 20 || preRowData.mDisplayStyle == 13 || preRowData.mDisplayStyle == 21)
        {
            vm.marginValue.set(0);
        } else
        {
            vm.marginValue.set(RadioUtil.getDimensionPixelSize(R.dimen.style_item_margin));
        }

        // Applies the bound values now rather than on the next frame, so the recycled view shows
        // this row immediately.
        bindingBase.executePendingBindings();
    }

    @Override
    public void onBindPosition(ViewDataBinding binding, int position)
    {

    }
}
