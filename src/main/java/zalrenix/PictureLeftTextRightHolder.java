/*
 * Binds a picture-left, text-right row with an optional highlighted comment into a
 * CommentPictureBinding, through a DualModuleViewModel built with 1 and reused across recycles.
 * The style goes to the primary AlbumItemViewModel, and the comment section is either filled and
 * expanded or collapsed. A row reporter keyed by the row's display style is installed as the click
 * handler. When a comment is shown, a second reporter with style id "15" becomes its dismiss
 * listener. Both report exposure only while the fragment is user-visible, and the preceding row's
 * style sets the top margin.
 */
package zalrenix;

import EVBEBEX.PictureLeftTextRightStyle;

import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.rvdelegate.annotaion.RegisterRvHolder;

@RegisterRvHolder
public class PictureLeftTextRightHolder extends BindingViewHolder
{
    public PictureLeftTextRightHolder(View root)
    {
        super(root);
    }

    @Override
    public void saveState(ViewDataBinding dataBinding, int key)
    {

    }

    @Override
    public void bindData(ViewDataBinding dataBinding, final ItemDataHolder data)
    {
        String channelId = data.getString("PARAM_CHANNEL_ID");
        int position = data.getInt("POSITION", -1);
        RadioBaseFragment fragment = (RadioBaseFragment) data.getParam("PARAM_RADIO_BASE_FRAGMENT");
        // Read up front but used only when the row has comment content.
        GoodCommentVM.GoodCommentCallback gcCallback = (GoodCommentVM.GoodCommentCallback) data.getParam("PARAM_GOOD_COMMENT_CLICK");

        CommentPictureBinding binding = (CommentPictureBinding) dataBinding;
        final RowData rowData = (RowData) data.getData();
        boolean bindGood;
        DualModuleViewModel holder;
        if (binding.getViewModel() == null)
        {
            holder = new DualModuleViewModel(fragment, 1);
            binding.setViewModel(holder);
        }
        else
        {
            holder = binding.getViewModel();
        }


        AlbumItemViewModel vm = holder.primaryViewModel;
        PictureLeftTextRightStyle mData = (PictureLeftTextRightStyle) rowData.mData;
        vm.bindStyle(mData);
        // The description is changed in place on the row's style object, after bindStyle has
        // received it.
        if (mData != null)
        {
            mData.strDesc = StringUtils.replaceKeys(mData.strDesc, "\n", "");
        }
        // No style, no comment style or empty content collapses the comment section, and bindGood
        // stays false.
        if (mData == null || mData.stGoodCommentStyle == null ||
                TextUtils.isEmpty(mData.stGoodCommentStyle.content))
        {
            holder.secondaryViewModel.expanded.set(false);
            bindGood = false;
        }
        else
        {
            holder.secondaryViewModel.bind(mData.stGoodCommentStyle, gcCallback);
            holder.secondaryViewModel.expanded.set(true);
            bindGood = true;
            // Only dismissState 3 triggers the ellipsis check after layout; any other state clears
            // hasBeenShown at once.
            if (holder.secondaryViewModel.dismissState.get() == 3)
            {
                //布局完成后检测内容是否被省略
                final TextView tv = binding.commentInclude.secondaryTextView;
                ViewTreeObserver vto = tv.getViewTreeObserver();
                // If the observer is no longer alive, no listener is added and hasBeenShown is
                // left as it was.
                if (vto.isAlive())
                {
                    final DualModuleViewModel holder1 = holder;
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                    {
                        @Override
                        public void onGlobalLayout()
                        {
                            // A null layout, meaning the text is not laid out yet, counts as no
                            // ellipsis.
                            Layout layout = tv.getLayout();
                            if (layout != null && RadioUtil.hasEllipsis(layout))
                            {
                                holder1.secondaryViewModel.hasBeenShown.set(true);
                            }
                            else
                            {
                                holder1.secondaryViewModel.hasBeenShown.set(false);
                            }
                            // The observer is fetched again because the earlier one may have died;
                            // removing the listener limits the check to one run per bind.
                            ViewTreeObserver vto = tv.getViewTreeObserver();
                            if (vto.isAlive())
                            {
                                // removeOnGlobalLayoutListener exists only from API 16
                                // (JELLY_BEAN); older releases offer removeGlobalOnLayoutListener
                                // instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                {
                                    vto.removeOnGlobalLayoutListener(this);
                                }
                                else
                                {
                                    vto.removeGlobalOnLayoutListener(this);
                                }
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

        ListExposureReporter.RecyclerViewChecker viewChecker = (ListExposureReporter.RecyclerViewChecker)data.getParam("PARAM_REPORT_REFER");
        // The reporter is always created, so the click handler is set even without style data; the
        // report map and action are added only when the style exists.
        BaseStyleReporter reporter = new BaseStyleReporter(channelId, String.valueOf(rowData.mDisplayStyle));
        if (mData != null)
        {
            reporter.setReportParams(mData.mapReportKV, RadioUtil.getActionSourceInfo(mData.stAction));
        }

        vm.setClickHandler(reporter);

        if (fragment.getUserVisibleHint())
        {
            // Row exposure is keyed by the binding root's hash code together with the position.
            reporter.reportExpose(viewChecker, binding.getRoot().hashCode(), position);
        }
        // bindGood is true only when mData was non-null, so reading mData's fields here cannot
        // meet a null style.
        if (bindGood)
        {
            BaseStyleReporter reporter2 = new BaseStyleReporter(channelId, "15");
            reporter2.setReportParams(mData.mapReportKV, RadioUtil.getActionSourceInfo(mData.stAction));
            holder.secondaryViewModel.setDismissListener(reporter2);
            View goodView = binding.commentInclude.getRoot();
            if (fragment.getUserVisibleHint())
            {
                // The comment's exposure is keyed by the comment root's hash code, so it is
                // counted apart from the row's exposure.
                reporter2.reportExpose(viewChecker, goodView.hashCode(), position);
            }
        }

        BindingHelper.onPreDrawLayout(binding.pictureInclude, vm);

        RowData lastData = (RowData) data.getParam("PRE_ROW_DATA ");
        // If a preceding row exists and its style is not 7, 13 or 21, marginTop is the item margin
        // in pixels; otherwise it is 0.
        if (lastData != null && lastData.mDisplayStyle != 7 && lastData.mDisplayStyle != 13 && lastData.mDisplayStyle != 21)
        {
            vm.marginTop.set(RadioUtil.getDimensionPixelSize2(R.dimen.style_item_margin));
        }
        else
        {
            vm.marginTop.set(0);
        }
        binding.executePendingBindings();
    }
}
