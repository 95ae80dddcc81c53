/*
 * Binds a LinearLayout root that holds two included layouts, a picture-left-text-right block and a
 * recommended comment block, to one DualModuleViewModel. setViewModel, or setVariable with id 24,
 * stores the model. executeBindings then hands its primary model to the picture include and its
 * secondary model to the comment include. One long of dirty bits records what changed: 1 for the
 * comment include, 2 for the picture include, 4 for the view model and 8 for a full invalidation.
 * executeBindings snapshots and clears these bits under the lock, pushes the models, and then runs
 * the children's pending bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class CommentBinding extends CommentPictureBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final LinearLayout container;
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // The names, slot indexes and layout ids are matched by position, so the picture layout
        // lands in slot 1 and the comment layout in slot 2.
        INCLUDES.setIncludes(0, new String[]{"radio_style_picture_left_text_right_layout", "radio_recommend_good_comment_layout"}, new int[]{1, 2}, new int[]{R.layout.radio_style_picture_left_text_right_layout, R.layout.radio_recommend_good_comment_layout});
        // No extra views are looked up by id, so mapBindings works only from the layout's binding
        // tags.
        VIEW_IDS = null;
    }

    public CommentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEW_IDS));
    }

    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 covers the two observed children, which are local ids 0 (comment)
        // and 1 (picture) in onFieldChange.
        super(bindingComponent, root, 2, (RankListSubItemBinding) bindings[2], (PictureLeftTextRightBinding) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        // Once mapBindings has located the root view by its tag, the tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit and is part of mask 12 in executeBindings, so the first
            // pass pushes the models even when no view model was ever set. In that case both
            // includes receive null.
            this.mDirtyFlags = 8L;
        }
        // The children are invalidated as well, so they also rebind fully on the next pass.
        this.pictureInclude.invalidateAll();
        this.commentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's own bits are nonzero or if either child still has
        // pending work.
        if (!this.pictureInclude.hasPendingBindings()) {
            if (!this.commentInclude.hasPendingBindings()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable; any other id returns false so the caller knows
        // it was not handled.
        if (24 == variableId) {
            setViewModel((DualModuleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DualModuleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside mask 12, so the next pass re-splits the new model.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pictureInclude.setLifecycleOwner(lifecycleOwner);
        this.commentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommentInclude((RankListSubItemBinding) object, fieldId);
            case 1:
                return onChangePictureInclude((PictureLeftTextRightBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCommentInclude(RankListSubItemBinding rankListSubItemBinding, int fieldId) {
        // Only field id 0, meaning the whole child changed, marks a bit; other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePictureInclude(PictureLeftTextRightBinding pictureLeftTextRightBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        AlbumItemViewModel albumItemViewModel = null;
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DualModuleViewModel viewModel = this.viewModel;
        GoodCommentVM goodComment = null;
        // Mask 12 is bit 4 (model set) or bit 8 (full invalidation). Child-only changes (bits 1
        // and 2) do not re-push the models. A null model sends null to both includes.
        if ((dirtyFlags & 12) != 0 && viewModel != null) {
            goodComment = viewModel.secondaryViewModel;
            albumItemViewModel = viewModel.primaryViewModel;
        }
        if ((dirtyFlags & 12) != 0) {
            this.commentInclude.setViewModel(goodComment);
            this.pictureInclude.setViewModel(albumItemViewModel);
        }
        // Runs after the includes received their models, so they bind the new values in this same
        // pass.
        executeBindingsOn(this.pictureInclude);
        executeBindingsOn(this.commentInclude);
    }
}
