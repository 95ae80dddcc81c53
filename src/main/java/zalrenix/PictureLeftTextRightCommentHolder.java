/*
 * Binds a picture-left, text-right row that may carry a highlighted comment into a
 * CommentPictureBinding, through a DualModuleViewModel built with 2 and reused across recycles.
 * bindData first clears leftover state with resetHolder, binds the style to the primary view model
 * and strips newlines from its description. bindGoodComment then fills or collapses the comment
 * section, and its result tells reportGoodComment whether to add the comment's own reporter. The
 * click-record set from the params marks rows whose charge flag is shown, and the preceding row's
 * style sets the top margin.
 */
package zalrenix;

import EVBEBEX.PictureLeftTextRightStyle;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

import java.util.HashSet;

@RegisterRvHolder
public class PictureLeftTextRightCommentHolder extends BindingViewHolder
{
    public PictureLeftTextRightCommentHolder(View root)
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
        String channelId = data.getString("PARAM_CHANNEL_ID");
        RadioBaseFragment fragment = (RadioBaseFragment) data.getParam("PARAM_RADIO_BASE_FRAGMENT");
        // The set holds the ids of rows recorded earlier and may be absent; the null check below
        // covers that.
        HashSet<String> chargeSet = (HashSet<String>) data.getParam("PARAM_CLICK_RECORD_DATA");

        CommentPictureBinding binding = (CommentPictureBinding) viewDataBinding;
        final RowData rowData = (RowData) data.getData();
        boolean bindGood;
        DualModuleViewModel holder;
        if (binding.getViewModel() == null)
        {
            holder = new DualModuleViewModel(fragment, 2);
            binding.setViewModel(holder);
        }
        else
        {
            holder = binding.getViewModel();
        }

        // Must run before any binding, because the view model is reused: without it a recycled
        // view could keep the buttons, pay status, charge flag or comment texts of an earlier row.
        resetHolder(holder);

        RecommendTabPicLeftTextRightViewModel vm = (RecommendTabPicLeftTextRightViewModel) holder.primaryViewModel;
        PictureLeftTextRightStyle mData = (PictureLeftTextRightStyle) rowData.mData;
        vm.bindStyle(mData);
        // The newline stripping changes the row's own style object in place, so later binds of the
        // same row see the stripped text; bindStyle above already received this object.
        if (mData != null)
        {
            mData.strDesc = StringUtils.replaceKeys(mData.strDesc, "\n", "");
        }
        TextView contentView = binding.commentInclude.secondaryTextView;
        // The comment's text view is passed so its ellipsis can be measured after layout.
        bindGood = bindGoodComment(data, mData, holder, contentView);
        // Runs after bindGoodComment because it needs the bound flag to decide whether the comment
        // gets its own reporter and exposure.
        reportGoodComment(bindGood, data, mData, holder, fragment, binding);
        // A row with an empty id gets no recommend id or extra, and its charge flag stays false
        // from the reset.
        if (!TextUtils.isEmpty(rowData.id))
        {
            vm.recommendId = rowData.id;
            vm.recommendExtra = channelId;
            // Example: with the set {"a", "b"} and row id "b" the charge flag is turned on; with
            // id "c", or no set at all, it stays false.
            if (chargeSet != null && chargeSet.contains(rowData.id))
            {
                vm.isChargeVisible.set(true);
            }
        }
        RowData lastData = (RowData) data.getParam("PRE_ROW_DATA ");
        // If a preceding row exists and its style is not 7, 13 or 21, marginTop is the item margin
        // in pixels; the first row, or one after those styles, gets 0.
        if (lastData != null && lastData.mDisplayStyle != 7 && lastData.mDisplayStyle != 13 && lastData.mDisplayStyle != 21)
        {
            vm.marginTop.set(RadioUtil.getDimensionPixelSize2(R.dimen.style_item_margin));
        }
        else
        {
            vm.marginTop.set(0);
        }

        BindingHelper.onPreDrawLayout(binding.pictureInclude, vm);
        binding.executePendingBindings();
    }

    /**
     * 绑定精彩评论数据，返回是否已绑定
     */
    private boolean bindGoodComment(@NonNull ItemDataHolder data, @Nullable PictureLeftTextRightStyle mData,
                                    @NonNull DualModuleViewModel holder, @NonNull TextView contentView)
    {
        boolean bindGood;
        // A missing style, a missing comment style or empty comment content collapses the comment
        // section and makes the method return false.
        if (mData == null || mData.stGoodCommentStyle == null ||
                TextUtils.isEmpty(mData.stGoodCommentStyle.content))
        {
            holder.secondaryViewModel.expanded.set(false);
            bindGood = false;
        }
        else
        {
            GoodCommentVM.GoodCommentCallback  gcCallback = (GoodCommentVM.GoodCommentCallback) data.getParam("PARAM_GOOD_COMMENT_CLICK");
            holder.secondaryViewModel.bind(mData.stGoodCommentStyle, gcCallback);
            holder.secondaryViewModel.expanded.set(true);
            bindGood = true;
            // The ellipsis is measured only in dismissState 3; in any other state hasBeenShown is
            // cleared at once.
            if (holder.secondaryViewModel.dismissState.get() == 3)
            {
                //布局完成后检测内容是否被省略
                final TextView tv = contentView;
                ViewTreeObserver vto = tv.getViewTreeObserver();
                // When the observer is no longer alive no listener is added, and hasBeenShown
                // keeps whatever value it had before.
                if (vto.isAlive())
                {
                    final DualModuleViewModel holder1 = holder;
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                    {
                        @Override
                        public void onGlobalLayout()
                        {
                            // Before the text is laid out the layout is null, which counts the
                            // same as no ellipsis.
                            Layout layout = tv.getLayout();
                            if (layout != null && RadioUtil.hasEllipsis(layout))
                            {
                                holder1.secondaryViewModel.hasBeenShown.set(true);
                            }
                            else
                            {
                                holder1.secondaryViewModel.hasBeenShown.set(false);
                            }
                            // The observer is fetched again because the one captured at bind time
                            // may no longer be alive. Removing the listener makes the check run
                            // once per bind instead of on every layout pass.
                            ViewTreeObserver vto = tv.getViewTreeObserver();
                            if (vto.isAlive())
                            {
                                vto.removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                }
            }
            else
            {
                holder.secondaryViewModel.hasBeenShown.set(false);
            }
        }
        return bindGood;
    }


    /**
     * 上报精彩评论及条目曝光
     */
    private void reportGoodComment(boolean bindGood, @NonNull ItemDataHolder data, @Nullable PictureLeftTextRightStyle mData,
                                   @NonNull DualModuleViewModel holder, @NonNull RadioBaseFragment fragment, @NonNull CommentPictureBinding binding)
    {
        // Channel id, position, row data and checker are read again from the same item params that
        // bindData uses.
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION", -1);
        RecommendTabPicLeftTextRightViewModel vm = (RecommendTabPicLeftTextRightViewModel) holder.primaryViewModel;
        RowData rowData = (RowData) data.getData();
        ListExposureReporter.RecyclerViewChecker viewChecker = (ListExposureReporter.RecyclerViewChecker)data.getParam("PARAM_REPORT_REFER");
        BaseStyleReporter reporter;

        // When a comment is shown it gets its own reporter with style id "15", the style's report
        // map and the position as "reserve3". This reporter is set as the dismiss listener, and
        // its exposure is keyed by the comment root's hash code, apart from the whole item's
        // exposure.
        if (bindGood && mData != null)
        {
            BaseStyleReporter reporter2 = new BaseStyleReporter(channelId, "15");
            reporter2.setReportParams(mData.mapReportKV, RadioUtil.getActionSourceInfo(mData.stAction));
            reporter2.addCustomParam("reserve3", String.valueOf(position));
            holder.secondaryViewModel.setDismissListener(reporter2);
            View goodView = binding.commentInclude.getRoot();
            if (fragment.getUserVisibleHint())
            {
                reporter2.reportExpose(viewChecker, goodView.hashCode(), position);
            }
        }

        // Either branch builds the row reporter from the row's display style and the position;
        // only when style data exists does it also carry the report map and action source.
        if (mData != null)
        {
            reporter = new BaseStyleReporter(channelId, String.valueOf(rowData.mDisplayStyle));
            reporter.setReportParams(mData.mapReportKV, RadioUtil.getActionSourceInfo(mData.stAction));
            reporter.addCustomParam("reserve3", String.valueOf(position));
        }
        else
        {
            reporter = new BaseStyleReporter(channelId, String.valueOf(rowData.mDisplayStyle));
            reporter.addCustomParam("reserve3", String.valueOf(position));
        }

        vm.setClickHandler(reporter);

        // The row's exposure is keyed by the binding root's hash code and sent only while the
        // fragment is user-visible.
        if (fragment.getUserVisibleHint())
        {
            reporter.reportExpose(viewChecker, binding.getRoot().hashCode(), position);
        }
    }

    /**
     * Clears the primary view model's buttons, action, pay status, charge and secondary flags,
     * then calls resetAll. It also collapses the comment section and empties its three texts;
     * hasBeenShown and dismissState are not changed here.
     */
    private void resetHolder(DualModuleViewModel holder)
    {
        RecommendTabPicLeftTextRightViewModel vm = (RecommendTabPicLeftTextRightViewModel) holder.primaryViewModel;
        vm.buttonList = null;
        vm.action = null;
        vm.payStatus = PayStatus.STATE_UNINIT;
        vm.primaryButton = null;
        vm.secondaryButton = null;
        vm.isChargeVisible.set(false);
        vm.isSecondaryEnabled.set(false);
        vm.resetAll();
        GoodCommentVM gvm = holder.secondaryViewModel;
        gvm.expanded.set(false);
        gvm.titleText.set(null);
        gvm.subTitleText.set(null);
        gvm.contentText.set(null);
    }
}
