/*
 * Binds a row holding a horizontal rich-content style, which carries a list of picture-over-text
 * blocks. bind reuses or creates the view model, resets it, and then binds the content with the
 * row id and channel id. When the fragment is visible and the style is present, reportContents
 * sends one exposure for the whole row. If there are exactly three contents, it also sends one
 * exposure for each included block layout. contentCount is then set from the previous row's style,
 * and pending bindings are run.
 */
package zalrenix;

import EVBEBEX.HorizontalRichContentStyle;
import EVBEBEX.PictureUponTextBelowStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class HorizontalRichContentViewHolder extends BindingViewHolder {

    public HorizontalRichContentViewHolder(View itemView) {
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
        final RecommendTabHorizontalRichContentViewModel viewModel;
        HorizontalRichContentBinding dataBinding = (HorizontalRichContentBinding) binding;

        if (dataBinding.getItem() != null) {
            viewModel = dataBinding.getItem();
        } else {
            viewModel = new RecommendTabHorizontalRichContentViewModel(fragment);
            dataBinding.setItem(viewModel);
        }
        // reset runs before bindContent, so binding always starts from the model's reset state,
        // whichever row the recycled binding showed last.
        viewModel.reset();
        HorizontalRichContentStyle horizontalRichContentStyle = (HorizontalRichContentStyle) rowData.mData;
        viewModel.bindContent(horizontalRichContentStyle, rowData.id, channelId);
        // reportContents reads the style's report map, action and contents, so it runs only when a
        // style exists.
        if (fragment.getUserVisibleHint() && horizontalRichContentStyle != null) {
            reportContents(dataBinding.getRoot(), position, dataBinding, horizontalRichContentStyle, channelId, exposureChecker);
        }

        RowData tmp = (RowData) data.get("PRE_ROW_DATA ");
        // With no previous row, or after a row of style 23, 13 or 21, the value is 0. Otherwise it
        // is style_item_margin in pixels.
        if (null != tmp && tmp.mDisplayStyle != 23
                && null != tmp && tmp.mDisplayStyle != 13
                && tmp.mDisplayStyle != 21) {
            viewModel.contentCount.set(ResourceUtils.getDimensionPixelSize2(R.dimen.style_item_margin));
        } else {
            viewModel.contentCount.set(0);
        }
        dataBinding.executePendingBindings();
    }

    /**
     * Reports the row itself, then each of the three blocks under its own view hash, so the
     * checker can tell the blocks apart from the row. Every reporter here uses display style "22",
     * whatever the row's style is. tabName is the channel id passed in by bind.
     */
    private void reportContents(@NonNull View rootView, int position, @NonNull HorizontalRichContentBinding dataBinding,
                                @NonNull HorizontalRichContentStyle horizontalRichContentStyle, String tabName,
                                ListExposureReporter.RecyclerViewChecker exposureChecker) {
        final BaseStyleReporter horizontalReporter = new BaseStyleReporter(tabName, "22");
        horizontalReporter.setReportParams(horizontalRichContentStyle.mapReportKV, ResourceUtils.getActionSourceInfo(horizontalRichContentStyle.stAction));
        // The row-level exposure is always sent first, even when the contents do not number three.
        horizontalReporter.reportExpose(exposureChecker, rootView.hashCode(), position);
        if (ResourceUtils.getCollectionSize(horizontalRichContentStyle.contents) == 3) {//3块内容
            // Each null entry is skipped on its own, so the other blocks are still reported.
            PictureUponTextBelowStyle pictureUponTextBelowStyle = horizontalRichContentStyle.contents.get(0);
            if (pictureUponTextBelowStyle != null) {
                final BaseStyleReporter reporter = new BaseStyleReporter(tabName, "22");
                reporter.setReportParams(pictureUponTextBelowStyle.mapReportKV, ResourceUtils.getActionSourceInfo(pictureUponTextBelowStyle.stAction));
                reporter.reportExpose(exposureChecker, dataBinding.includedFirst.getRoot().hashCode(), position);
            }
            // The content index must line up with the included layout. Index 1 pairs with
            // includedSecond, and index 2 pairs with includedThird.
            pictureUponTextBelowStyle = horizontalRichContentStyle.contents.get(1);
            if (pictureUponTextBelowStyle != null) {
                final BaseStyleReporter reporter = new BaseStyleReporter(tabName, "22");
                reporter.setReportParams(pictureUponTextBelowStyle.mapReportKV, ResourceUtils.getActionSourceInfo(pictureUponTextBelowStyle.stAction));
                reporter.reportExpose(exposureChecker, dataBinding.includedSecond.getRoot().hashCode(), position);
            }
            pictureUponTextBelowStyle = horizontalRichContentStyle.contents.get(2);
            if (pictureUponTextBelowStyle != null) {
                final BaseStyleReporter reporter = new BaseStyleReporter(tabName, "22");
                reporter.setReportParams(pictureUponTextBelowStyle.mapReportKV, ResourceUtils.getActionSourceInfo(pictureUponTextBelowStyle.stAction));
                reporter.reportExpose(exposureChecker, dataBinding.includedThird.getRoot().hashCode(), position);
            }
        }
    }
}
