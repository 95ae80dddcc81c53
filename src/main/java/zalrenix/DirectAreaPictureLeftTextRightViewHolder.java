/*
 * Binds a picture-left, text-right row to a small-picture view model. bind pulls the fragment,
 * channel id and position from the ItemDataHolder. It reuses the model on the binding or attaches
 * a new one, then passes it the row's style. A reporter built from the channel id and the row's
 * display style becomes the click callback and sends exposure while the fragment is visible.
 * marginStart is chosen from the previous row's style before pending bindings are run.
 */
package zalrenix;

import EVBEBEX.DirectAreaPictureLeftTextRightStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class DirectAreaPictureLeftTextRightViewHolder extends BindingViewHolder {

    public DirectAreaPictureLeftTextRightViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ViewDataBinding binding, int position) {
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, ItemDataHolder data) {
        RowData rowData = (RowData) data.getData();

        DirectAreaPictureBinding dataBinding = (DirectAreaPictureBinding) viewDataBinding;
        RadioBaseFragment fragment = (RadioBaseFragment) data.get("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION",-1);
        final StyleDirectAreaSmallPicViewModel viewModel;
        if (dataBinding.getItem() != null) {
            viewModel = dataBinding.getItem();
        } else {
            viewModel = new StyleDirectAreaSmallPicViewModel(fragment);
            dataBinding.setItem(viewModel);
        }

        // The cast lets a null style through. bindStyle receives it as is, and the reporter below
        // then skips its report parameters.
        DirectAreaPictureLeftTextRightStyle tabLayoutData = (DirectAreaPictureLeftTextRightStyle) rowData.mData;
        viewModel.bindStyle(tabLayoutData);
        ListExposureReporter.RecyclerViewChecker exposureChecker = (ListExposureReporter.RecyclerViewChecker) data.get("PARAM_REPORT_REFER");
        // The row's own display style, turned into a string, labels the report.
        final BaseStyleReporter reporter = new BaseStyleReporter(channelId,String.valueOf(rowData.mDisplayStyle));
        if (tabLayoutData != null){
            reporter.setReportParams(tabLayoutData.mapReportKV, ResourceUtils.getActionSourceInfo(tabLayoutData.stAction));
        }
        viewModel.setCallback(reporter);
        // Rows bound while the fragment is hidden send no exposure here.
        if (fragment.getUserVisibleHint()) {
            reporter.reportExpose(exposureChecker, dataBinding.getRoot().hashCode(), position);
        }
        RowData tmp = (RowData) data.get("PRE_ROW_DATA ");
        // Example: after a row of style 3, 13 or 21, or with no previous row, marginStart is 0.
        // After a row of style 5 it is style_item_margin in pixels.
        if (null != tmp && tmp.mDisplayStyle != 3
                && null != tmp && tmp.mDisplayStyle != 13
                && tmp.mDisplayStyle != 21) {
            viewModel.marginStart.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
        } else {
            viewModel.marginStart.set(0);
        }
        dataBinding.executePendingBindings();
    }
}
