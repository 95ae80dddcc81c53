/*
 * Binds a row holding a list of small-picture issue styles to a group view model with left and
 * right slots. The model is reused from the binding or created once, then receives the whole list.
 * Only the first two styles get click reporters: index 0 goes to the left slot and index 1 to the
 * right. Each reporter is built by createReporter with a fixed display style of 11. Exposure goes
 * through the model while the fragment is visible. leftVisibility is then set from the previous
 * row's style.
 */
package zalrenix;

import EVBEBEX.IssueSmallPictureStyle;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.ArrayList;

@RegisterRvHolder
public class IssueSmallPictureViewHolder extends BindingViewHolder {
    public IssueSmallPictureViewHolder(View itemView) {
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
        ListExposureReporter.RecyclerViewChecker exposureChecker = (ListExposureReporter.RecyclerViewChecker) data.get("PARAM_REPORT_REFER");
        RowData rowData = (RowData) data.getData();
        final IssueSmallPictureGroupViewModel viewModel;
        IssueSmallPictureBinding dataBinding = (IssueSmallPictureBinding) binding;

        if (dataBinding.getItem() != null) {
            viewModel = dataBinding.getItem();
        } else {
            viewModel = new IssueSmallPictureGroupViewModel(fragment);
            dataBinding.setItem(viewModel);
        }
        final ArrayList<IssueSmallPictureStyle> issueSmallPictureStyles = (ArrayList<IssueSmallPictureStyle>) rowData.mData;
        viewModel.bindItems(issueSmallPictureStyles);
        // Both start as null, so a missing style leaves its slot without a click callback.
        StyleReporter leftReporter = null;
        StyleReporter rightReporter = null;

        // Example: a list of one style fills only leftReporter. A list of three fills both slots,
        // and the third style gets no reporter.
        if (!ResourceUtils.isCollectionEmpty(issueSmallPictureStyles)) {
            int size = issueSmallPictureStyles.size();
            if (size >= 1) {
                leftReporter = createReporter(channelId, issueSmallPictureStyles.get(0));
            }
            if (size >= 2) {
                rightReporter = createReporter(channelId, issueSmallPictureStyles.get(1));
            }
        }
        // Null reporters are passed as they are, one for each empty slot.
        viewModel.setClickCallbacks(leftReporter, rightReporter);
        if (fragment.getUserVisibleHint()) {
            // Exposure for both pictures goes through the model, with the row position, and only
            // while the fragment is visible.
            viewModel.bindExposure(exposureChecker, position);
        }
        RowData tmp = (RowData) data.get("PRE_ROW_DATA ");
        // With no previous row, or after a row of style 11, 13 or 21, the value is View.VISIBLE.
        // Otherwise it is style_item_margin in pixels.
        if (null != tmp && tmp.mDisplayStyle != 11
                && null != tmp && tmp.mDisplayStyle != 13
                && tmp.mDisplayStyle != 21) {
            viewModel.leftVisibility.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
        } else {
            viewModel.leftVisibility.set(View.VISIBLE);
        }
        dataBinding.executePendingBindings();
    }

    /**
     * Returns null for a null entry, so that slot gets no callback. The label is always "11", not
     * the row's own display style.
     */
    private static StyleReporter createReporter(String tabName, IssueSmallPictureStyle style){
        if (style == null){
            return null;
        }
        final BaseStyleReporter reporter = new BaseStyleReporter(tabName,String.valueOf(11));
        reporter.setReportParams(style.mapReportKV, ResourceUtils.getActionSourceInfo(style.stAction));
        return reporter;
    }
}
