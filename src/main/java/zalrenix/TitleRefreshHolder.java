/*
 * Binds a title-with-refresh row. It reuses or creates the StyleTitleRefreshViewModel on the
 * binding, binds the TitleRefreshStyle, and gives the model a fresh BaseStyleReporter carrying the
 * channel id and this row's display style. Exposure is reported only while the fragment is
 * visible, and the spacing value depends on the previous row's display style.
 */
package zalrenix;

import EVBEBEX.TitleRefreshStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class TitleRefreshHolder extends BindingViewHolder
{

    public TitleRefreshHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onBindData(ViewDataBinding binding, ItemDataHolder dataHolder)
    {
        RadioBaseFragment parentFragment = (RadioBaseFragment) dataHolder.get("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = dataHolder.getString("PARAM_CHANNEL_ID");
        int pos = dataHolder.getInt("POSITION", -1);
        ListExposureReporter.RecyclerViewChecker mReportReferRecyclerView =
                (ListExposureReporter.RecyclerViewChecker) dataHolder.get("PARAM_REPORT_REFER");

        RowData rowData = (RowData) dataHolder.getData();


        TitleRefreshBinding rowBinding = (TitleRefreshBinding) binding;

        StyleTitleRefreshViewModel vm;
        if (null != rowBinding.getViewModel())
        {
            vm = rowBinding.getViewModel();
        } else
        {
            vm = new StyleTitleRefreshViewModel(parentFragment);
            rowBinding.setViewModel(vm);
        }

        vm.bindStyle((TitleRefreshStyle) rowData.mData);


        // A new reporter is made on every bind, so refresh reports always carry the current
        // channel and display style.
        BaseStyleReporter callback = new BaseStyleReporter(channelId, String.valueOf(rowData.mDisplayStyle));
        vm.setRefreshCallback(callback);
        if (parentFragment.getUserVisibleHint())
        {
            // The root view's hash code and the position identify this exposure to the checker.
            callback.reportExpose(mReportReferRecyclerView,
                    rowBinding.getRoot().hashCode(), pos);
        }

        RowData preRowData = (RowData) dataHolder.get("PRE_ROW_DATA ");

        // Unlike StyleListItemHolder, style 20 does not zero the spacing here. Only a missing
        // previous row or style 13 or 21 gives 0, and others set styleIndex to the
        // style_item_margin pixel size.
        if (preRowData == null || preRowData.mDisplayStyle == 13 || preRowData.mDisplayStyle == 21)
        {
            vm.styleIndex.set(0);
        } else
        {
            vm.styleIndex.set(RadioUtil.getDimensionPixelSize(R.dimen.style_item_margin));
        }
        // Pushes pending values to the views now so the recycled row is correct before it is
        // drawn.
        rowBinding.executePendingBindings();

    }

    @Override
    public void onBindPosition(ViewDataBinding binding, int position)
    {

    }
}
