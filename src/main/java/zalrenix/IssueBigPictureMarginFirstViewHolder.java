/*
 * Binds a big-picture issue row to its view model and sets the model's item margin from the
 * previous row's style. The model is reused from the binding or created once, then receives the
 * row's style. Next comes the margin, and then a reporter built from the channel id and the row's
 * display style. That reporter becomes the click callback and sends exposure while the fragment is
 * visible. The steps match IssueBigPictureViewHolder, except that the margin is set before the
 * reporter is built.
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
public class IssueBigPictureMarginFirstViewHolder extends BindingViewHolder {

    public IssueBigPictureMarginFirstViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewDataBinding binding, int position) {
    }

    @Override
    public void bind(ViewDataBinding binding, ItemDataHolder data) {
        RadioBaseFragment fragment = (RadioBaseFragment) data.get("PARAM_RADIO_BASE_FRAGMENT");
        int position = data.getInt("POSITION",-1);
        ListExposureReporter.RecyclerViewChecker exposureChecker = (ListExposureReporter.RecyclerViewChecker) data.get("PARAM_REPORT_REFER");
        RowData rowData = (RowData) data.getData();
        final IssueBigPictureViewModel viewModel;
        CoverAvatarBinding dataBinding = (CoverAvatarBinding) binding;

        // The cast lets a null style through. bindData receives it as is.
        IssueBigPictureStyle issueBigPictureStyle  = (IssueBigPictureStyle) rowData.mData;

        if (dataBinding.getViewModel() != null) {
            viewModel = dataBinding.getViewModel();
        } else {
            viewModel = new IssueBigPictureViewModel(fragment);
            dataBinding.setViewModel(viewModel);
        }
        viewModel.bindData(issueBigPictureStyle);
        RowData tmp = (RowData) data.get("PRE_ROW_DATA ");
        // itemMargin receives style_item_margin only after a previous row whose style is not
        // 10, 13 or 21. No previous row gives 0.
        if (null != tmp && tmp.mDisplayStyle != 10
                && null != tmp && tmp.mDisplayStyle != 13
                && tmp.mDisplayStyle != 21) {
            viewModel.itemMargin.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
        } else {
            viewModel.itemMargin.set(0);
        }
        // The channel id is read under the same key the other holders use, and here it is passed
        // as the tab name.
        String tabName = data.getString("PARAM_CHANNEL_ID");
        // The label is the row's display style as a string; for example, a row of style 10 reports
        // "10".
        final BaseStyleReporter reporter = new BaseStyleReporter(tabName,String.valueOf(rowData.mDisplayStyle));
        // Without a style, the reporter is still set as the click callback but carries no report
        // parameters.
        if (issueBigPictureStyle != null){
            reporter.setReportParams(issueBigPictureStyle.mapReportKV, ResourceUtils.getActionSourceInfo(issueBigPictureStyle.stAction));
        }
        viewModel.setClickCallback(reporter);
        // Rows bound while the fragment is hidden send no exposure.
        if (fragment.getUserVisibleHint()) {
            reporter.reportExpose(exposureChecker, dataBinding.getRoot().hashCode(), position);
        }
        // Runs the pending bindings so the margin and data reach the views before the row is
        // drawn.
        dataBinding.executePendingBindings();
    }
}
