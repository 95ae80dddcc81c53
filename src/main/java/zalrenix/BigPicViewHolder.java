/*
 * Binds one big-picture row of the list to its data-binding layout. bind reads the fragment,
 * channel id and position from the ItemDataHolder. It reuses the cell view model already stored on
 * the binding, or creates one, and hands it the row's style. One reporter then serves as both the
 * click callback and the exposure reporter. The previous row's display style decides the value
 * written to descVisibility, and pending bindings are run last so the row draws with the new
 * values at once.
 */
package zalrenix;

import EVBEBEX.DirectAreaBigPictureStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class BigPicViewHolder extends BindingViewHolder {

    public BigPicViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Left empty, because binding for this row goes through the ItemDataHolder overload only.
     */
    @Override
    public void bind(ViewDataBinding binding, int position) {
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, ItemDataHolder data) {
        RowData rowData = (RowData) data.getData();

        DirectAreaBigPictureBinding dataBinding = (DirectAreaBigPictureBinding) viewDataBinding;
        RadioBaseFragment fragment = (RadioBaseFragment) data.get("PARAM_RADIO_BASE_FRAGMENT");
        String channelId = data.getString("PARAM_CHANNEL_ID");
        // Falls back to -1 when the holder carries no position.
        int position = data.getInt("POSITION",-1);
        final DirectAreaBigPictureCell viewModel;
        // A recycled binding keeps its view model, so each view has one model instead of a new one
        // on every bind.
        if (dataBinding.getItem() != null) {
            viewModel = dataBinding.getItem();
        } else {
            viewModel = new DirectAreaBigPictureCell(fragment);
            dataBinding.setItem(viewModel);
        }

        DirectAreaBigPictureStyle tabLayoutData = (DirectAreaBigPictureStyle) rowData.mData;
        viewModel.bindStyle(tabLayoutData);
        ListExposureReporter.RecyclerViewChecker exposureChecker = (ListExposureReporter.RecyclerViewChecker) data.get("PARAM_REPORT_REFER");
        final BaseStyleReporter reporter = new BaseStyleReporter(channelId,String.valueOf(rowData.mDisplayStyle));
        // A null style still gets a reporter and a callback, just without report parameters.
        if (tabLayoutData != null){
            reporter.setReportParams(tabLayoutData.mapReportKV, ResourceUtils.getActionSourceInfo(tabLayoutData.stAction));
        }
        viewModel.setCallback(reporter);
        // Exposure is sent only while the fragment is visible to the user, so rows bound on a
        // hidden page are not counted.
        if (fragment.getUserVisibleHint()) {
            reporter.reportExpose(exposureChecker, dataBinding.getRoot().hashCode(), position);
        }
        RowData tmp = (RowData) data.get("PRE_ROW_DATA ");
        // Uses the style_item_margin dimension only when a previous row exists and its style is
        // not 4, 13 or 21. A first row, or one after those styles, gets View.VISIBLE.
        if (null != tmp && tmp.mDisplayStyle != 4
                && null != tmp && tmp.mDisplayStyle != 13
                && tmp.mDisplayStyle != 21) {
            viewModel.descVisibility.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
        } else {
            viewModel.descVisibility.set(View.VISIBLE);
        }
        dataBinding.executePendingBindings();
    }
}
