/*
 * Keeps the comment panel's views in step with a PlayerCommentPaneViewModel. setViewModel, or a
 * change in one of four observables taken from the model, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose inputs changed and writes them to the views. isShow drives the root visibility,
 * isCommentEnabled and getHasManyComments choose between the count text and the share text, and
 * getCommentCount supplies the digits, the over-limit string and the icon background. Three cached
 * listener objects forward clicks to the model and are re-pointed whenever the model changes.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;

/**
 * Binds a PlayerCommentPaneViewModel to the comment panel. Dirty bits: 0x1 panelVisible, 0x2
 * showNumComment, 0x4 showCommentEntry, 0x8 commentCount, 0x10 viewModel, 0x20 full invalidate.
 * Higher bits are set only inside executeBindings, to record which branch a derived value took.
 */
public class CommentPanelBinding extends CommentPanelBindingBase {

    /**
     * No included layouts, so mapBindings gets null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only comment_icon_panel is located by id, landing in slot 9 of the bindings array;
        // mapBindings fills the other slots from the layout, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_icon_panel, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootPanel;
    /**
     * Created lazily in executeBindings the first time a model is present and then reused across
     * rebinds; setValue re-points them at the current model.
     */
    private CommentClickListener commentClickListener;
    private ShareClickListener shareClickListener;
    private ReplyClickListener replyClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public CommentPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CommentPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the registration ids 0 to 3 that
        // executeBindings passes to updateRegistration.
        super(bindingComponent, root, 4
                , (ImageView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ExtendEditText) bindings[1]
        );
        // Clearing the tags drops the markers that mapBindings used to find these views in the
        // layout.
        this.commentCountPanel.setTag(null);
        this.commentText.setTag(null);
        this.commentTypePanel.setTag(null);
        this.completeIcon.setTag(null);
        this.commentPageIcon.setTag(null);
        this.numCommentText.setTag(null);
        this.shareText.setTag(null);
        this.sharePanel.setTag(null);
        this.mRootPanel = (ConstraintLayout) bindings[0];
        this.mRootPanel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x20 is in every base mask that executeBindings tests,
            // so this one bit forces every value to be recomputed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or observable change until the next executeBindings
            // clears the flags, even if the new values would leave the views unchanged.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false so the caller knows nothing
        // was set, and an object of another type throws ClassCastException.
        if (24 == variableId) {
            setViewModel((PlayerCommentPaneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerCommentPaneViewModel viewModel) {
        // Only the dirty bit is guarded by the lock. The views are not touched here; they change
        // when the requested binding pass runs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 isShow, 1
        // getHasManyComments, 2 isCommentEnabled, 3 getCommentCount. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onBoolean0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onBoolean1Changed((ObservableBoolean) object, fieldId);
            case 2:
                return onBoolean2Changed((ObservableBoolean) object, fieldId);
            case 3:
                return onIntChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onBoolean0Changed(ObservableBoolean Boolean0, int fieldId) {
        // Setting an ObservableBoolean reports its change with field id 0, which marks the
        // matching bit; any other id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBoolean1Changed(ObservableBoolean Boolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBoolean2Changed(ObservableBoolean Boolean2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIntChanged(ObservableInt Int, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each default here is written to a view only when the same mask that computes the value
        // is dirty, so an unchanged view is never reset to these zeros.
        int commentIconVisibility = 0;
        int showShareText = 0;
        ReplyClickListener replyListener = null;
        String numCommentTextValue = null;
        ShareClickListener shareListener = null;
        int shareTextShown = 0;
        String shareTextValue = null;
        Drawable commentIconBackground = null;
        int commentCountPanelVisibility = 0;
        boolean hasComments = false;
        String commentTypeText = null;
        int rootVisibility = 0;
        boolean showCommentEntry = false;
        int overLimit = 0;
        PlayerCommentPaneViewModel viewModel = this.viewModel;
        CommentClickListener commentListener;
        int commentCount;
        ObservableInt commentCountObservable;

        // 0x3f covers every base bit: the four observables, the model and a full invalidate.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Listeners are rebuilt only when the model itself changes or everything is invalid;
            // with a null model all three stay null, so the views lose their click handlers.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                if (replyClickListener == null) {
                    replyClickListener = new ReplyClickListener();
                }
                // setValue re-points the cached instance and returns it, so no new listener object
                // is created on each rebind.
                replyListener = replyClickListener.setValue(viewModel);
                if (shareClickListener == null) {
                    shareClickListener = new ShareClickListener();
                }
                shareListener = shareClickListener.setValue(viewModel);
                if (commentClickListener == null) {
                    commentClickListener = new CommentClickListener();
                }
                commentListener = commentClickListener.setValue(viewModel);
            } else {
                commentListener = null;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                // updateRegistration moves slot 0 onto the current model's observable, or drops it
                // when that is null, so a later set lands in onBoolean0Changed. A missing model or
                // observable reads as false.
                ObservableBoolean panelVisible = viewModel != null ? viewModel.isShow() : null;
                updateRegistration(0, panelVisible);
                rootVisibility = BindingUtils.booleanToVisibility(
                        panelVisible != null ? panelVisible.get() : false);
            }
            if ((dirtyFlags & 0x3eL) != 0L) {
                ObservableBoolean commentEntry = viewModel != null ? viewModel.isCommentEnabled() : null;
                updateRegistration(2, commentEntry);
                if (commentEntry != null) {
                    showCommentEntry = commentEntry.get();
                }
                // Bits from 0x100 upward record which branch showCommentEntry took; 0x200 or
                // 0x8000 means it was true and later makes the code read getHasManyComments.
                if ((dirtyFlags & 0x3eL) != 0L) {
                    if (showCommentEntry) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x36L) != 0L) {
                    if (showCommentEntry) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (showCommentEntry) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Example: showCommentEntry true gives the type_comment text,
                // booleanToVisibility(true) for the page icon and booleanToVisibility(false) for
                // the count panel; false swaps the two visibilities and uses back_player_top.
                if ((dirtyFlags & 0x34L) != 0L) {
                    commentIconVisibility = BindingUtils.booleanToVisibility(showCommentEntry);
                    commentTypeText = RadioUtil.getString(
                            showCommentEntry ? R.string.type_comment : R.string.back_player_top);
                    commentCountPanelVisibility = BindingUtils.booleanToVisibility(!showCommentEntry);
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                // Slot 3 now follows the current count observable, so any later count change lands
                // in onIntChanged.
                commentCountObservable = viewModel != null ? viewModel.getCommentCount() : null;
                updateRegistration(3, commentCountObservable);
                // A missing model or observable counts as zero, so hasComments is false and the
                // count text becomes "0".
                commentCount = commentCountObservable != null ? commentCountObservable.get() : 0;
                hasComments = commentCount > 0;
                // counts above 999 are shown with the "over number" text
                overLimit = commentCount > 999 ? 1 : 0;
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (hasComments) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    // 0x40 and 0x400 mean the count is at most 999 and make the later block format
                    // it as digits; 0x80 and 0x800 leave commentCountText null. Example: 1500 sets
                    // 0x80|0x800 and both texts use comment_over_number; 42 sets 0x40|0x400 and
                    // both read "42".
                    if (overLimit != 0) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                    }
                }
                // Any count above zero picks skin_ic_bottom_commented; zero or no observable picks
                // skin_ic_bottom_comment.
                commentIconBackground = hasComments
                        ? ThemeUtils.getDrawable(getRoot().getContext(), R.attr.skin_ic_bottom_commented)
                        : ThemeUtils.getDrawable(getRoot().getContext(), R.attr.skin_ic_bottom_comment);
            } else {
                commentCount = 0;
                commentCountObservable = null;
            }
        } else {
            commentCount = 0;
            commentCountObservable = null;
            commentListener = null;
        }

        boolean showNumComment;
        // Read only when a branch bit shows that showCommentEntry is true; otherwise
        // showNumComment stays false, which the count text visibility would hide anyway.
        if ((dirtyFlags & 0x8200L) != 0L) {
            ObservableBoolean numCommentShown = viewModel != null ? viewModel.getHasManyComments() : null;
            updateRegistration(1, numCommentShown);
            showNumComment = numCommentShown != null ? numCommentShown.get() : false;
            if ((dirtyFlags & 0x200L) != 0L) {
                // The share text is the inverse of getHasManyComments, so the share text and the
                // count text are shown in turn, never together.
                showShareText = !showNumComment ? 1 : 0;
            }
        } else {
            showNumComment = false;
        }

        String commentCountText;
        // Reached only when the count is at most 999; the count is turned into decimal digits.
        if ((dirtyFlags & 0x440L) != 0L) {
            if (viewModel != null) {
                commentCountObservable = viewModel.getCommentCount();
            }
            updateRegistration(3, commentCountObservable);
            if (commentCountObservable != null) {
                commentCount = commentCountObservable.get();
            }
            commentCountText = String.valueOf(commentCount);
        } else {
            commentCountText = null;
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            numCommentTextValue = overLimit != 0
                    ? numCommentText.getResources().getString(R.string.comment_over_number) : commentCountText;
            shareTextValue = overLimit != 0
                    ? shareText.getResources().getString(R.string.comment_over_number) : commentCountText;
        }

        if ((dirtyFlags & 0x3eL) != 0L) {
            // Forces the share text off when comment entry is disabled, so showShareText ends up
            // as showCommentEntry && !showNumComment.
            if (!showCommentEntry) {
                showShareText = 0;
            }
            if ((dirtyFlags & 0x3eL) != 0L) {
                if (showShareText != 0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            shareTextShown = showShareText;
        }

        // The count text shows only when comment entry is enabled and the model reports many
        // comments.
        int numCommentTextVisibility = (dirtyFlags & 0x36L) != 0L
                ? BindingUtils.booleanToVisibility(showCommentEntry && showNumComment) : 0;

        // 0x2000 means the share text may show, so hasComments is needed even when only a boolean
        // changed and the count block did not run; it is re-read from the observable, falling back
        // to the last commentCount.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                commentCountObservable = viewModel.getCommentCount();
            }
            updateRegistration(3, commentCountObservable);
            hasComments = (commentCountObservable != null ? commentCountObservable.get() : commentCount) > 0;
            if ((dirtyFlags & 0x38L) != 0L) {
                if (hasComments) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }

        // The share text appears only when it is switched on and the count is above zero, for
        // example with entry enabled, not many comments and a count of 3.
        int shareTextVisibility = (dirtyFlags & 0x3eL) != 0L
                ? BindingUtils.booleanToVisibility(shareTextShown != 0 && hasComments) : 0;

        if ((dirtyFlags & 0x30L) != 0L) {
            // Going by the listener classes, the count panel, type panel and page icon call
            // showComment, the comment text and complete icon call openGiftPanel, and the share
            // panel calls onDanmuClick.
            commentCountPanel.setOnClickListener(shareListener);
            commentText.setOnClickListener(commentListener);
            commentTypePanel.setOnClickListener(shareListener);
            completeIcon.setOnClickListener(commentListener);
            commentPageIcon.setOnClickListener(shareListener);
            sharePanel.setOnClickListener(replyListener);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            commentCountPanel.setVisibility(commentCountPanelVisibility);
            TextViewBindingAdapter.setText(commentTypePanel, commentTypeText);
            commentPageIcon.setVisibility(commentIconVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingAdapter.setBackground(commentPageIcon, commentIconBackground);
            TextViewBindingAdapter.setText(numCommentText, numCommentTextValue);
            TextViewBindingAdapter.setText(shareText, shareTextValue);
        }
        if ((dirtyFlags & 0x36L) != 0L) {
            numCommentText.setVisibility(numCommentTextVisibility);
        }
        if ((dirtyFlags & 0x3eL) != 0L) {
            shareText.setVisibility(shareTextVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            mRootPanel.setVisibility(rootVisibility);
        }
    }

    /**
     * setValue stores the model and returns null for a null one, so the listener is installed only
     * while a model is set; onClick relies on value being non-null.
     */
    public static class CommentClickListener implements android.view.View.OnClickListener {

        private PlayerCommentPaneViewModel value;

        public CommentClickListener setValue(PlayerCommentPaneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {

            value.openGiftPanel(view);

        }

    }

    /**
     * Same pattern as CommentClickListener, forwarding clicks to showComment.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener {

        private PlayerCommentPaneViewModel value;

        public ShareClickListener setValue(PlayerCommentPaneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {

            value.showComment(view);

        }

    }

    /**
     * Same pattern again, forwarding clicks to onDanmuClick.
     */
    public static class ReplyClickListener implements android.view.View.OnClickListener {

        private PlayerCommentPaneViewModel value;

        public ReplyClickListener setValue(PlayerCommentPaneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {

            value.onDanmuClick(view);

        }

    }

}
