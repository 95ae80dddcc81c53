/*
 * Binds a big-picture issue row through the same binding type and view model as
 * IssueBigPictureMarginFirstViewHolder. The model is reused from the binding or created once, then
 * receives the row's style. A reporter built from the channel id and the row's display style
 * becomes the click callback and sends exposure while the fragment is visible. itemMargin is then
 * chosen from the previous row's style, and pending bindings are run so the row draws with the new
 * values.
 */
package zalrenix;

import EVBEBEX.IssueBigPictureStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class IssueBigPictureViewHolder extends BindingViewHolder {

    public IssueBigPictureViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewDataBinding binding, int position) {
    }

    @Override
    public void bind(ViewDataBinding binding, ItemDataHolder data) {
        RadioBaseFragment fragment = (RadioBaseFragment) data.get("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION",-1);
        RowData rowData = (RowData) data.getData();
        final IssueBigPictureViewModel viewModel;
        CoverAvatarBinding dataBinding = (CoverAvatarBinding) binding;

        // The cast lets a null style through. bindData gets it unchanged, and the reporter then
        // skips its report parameters.
        IssueBigPictureStyle issueBigPictureStyle  = (IssueBigPictureStyle) rowData.mData;

        if (dataBinding.getViewModel() != null) {
            viewModel = dataBinding.getViewModel();
        } else {
            viewModel = new IssueBigPictureViewModel(fragment);
            dataBinding.setViewModel(viewModel);
        }
        // Binding the data first means the model holds this row's style before its click callback
        // is replaced.
        viewModel.bindData(issueBigPictureStyle);
        ListExposureReporter.RecyclerViewChecker exposureChecker = (ListExposureReporter.RecyclerViewChecker) data.get("PARAM_REPORT_REFER");
        // The report is labelled with the row's display style as a string; for example, a style 10
        // row gives "10".
        final BaseStyleReporter reporter = new BaseStyleReporter(channelId,String.valueOf(rowData.mDisplayStyle));
        if (issueBigPictureStyle != null){
            reporter.setReportParams(issueBigPictureStyle.mapReportKV, ResourceUtils.getActionSourceInfo(issueBigPictureStyle.stAction));
        }
        viewModel.setClickCallback(reporter);
        // Exposure is tied to the root view's hash code and the row position, and is sent only
        // when the fragment is visible.
        if (fragment.getUserVisibleHint()) {
            reporter.reportExpose(exposureChecker, dataBinding.getRoot().hashCode(), position);
        }
        RowData tmp = (RowData) data.get("PRE_ROW_DATA ");
        // itemMargin receives style_item_margin only after a previous row whose style is not
        // 10, 13 or 21; otherwise 0.
        if (null != tmp && tmp.mDisplayStyle != 10
                && null != tmp && tmp.mDisplayStyle != 13
                && tmp.mDisplayStyle != 21) {
            viewModel.itemMargin.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
        } else {
            viewModel.itemMargin.set(0);
        }
        dataBinding.executePendingBindings();
    }
}
