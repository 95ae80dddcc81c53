/*
 * Binds a ranked picture section through a PictureRankViewModel: the selected flag shows or hides
 * a spacer, and the view model's rank info model and album view model are handed to two included
 * bindings declared in BaseRankBinding. Setters and callbacks set bits in mDirtyFlags under the
 * monitor. executeBindings takes and clears them, updates what their masks cover, and flushes both
 * includes last on every pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RankPictureSectionBindingImpl extends BaseRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2 and 4 come from onFieldChange, 8 marks a replaced view model and 16 a full
     * invalidate; 32 and 64 are branch markers. Starts at -1 until invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutContainer;
    @NonNull
    private final Space spacer;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit inside the container in slot 2 and fill slots 3 and 4; slot 0 is the
        // outer layout and slot 1 the spacer.
        sIncludes.setIncludes(2, new String[]{"radio_style_picture_left_text_right_layout", "radio_ranklist_rank_info"}, new int[]{3, 4}, new int[]{R.layout.radio_style_picture_left_text_right_layout, R.layout.radio_ranklist_rank_info});
        sViewsWithIds = null;
    }

    public RankPictureSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RankPictureSectionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 3 reserves local field ids 0 to 2; slots 3, 4 and 2 go to the base
        // class's include and container fields.
        super(bindingComponent, view, 3, (PictureLeftTextRightBinding) bindings[3], (RankInfoBinding) bindings[4], (ConstraintLayout) bindings[2]);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.spacer = (Space) bindings[1];
        this.spacer.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 16 lies in both masks 26 and 24.
            this.mDirtyFlags = 16L;
        }

        // Each include keeps its own flags, so both are invalidated.
        this.coverImage.invalidateAll();
        this.contentPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either include counts.
        return this.coverImage.hasPendingBindings() || this.contentPanel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (24 == variableId) {
            this.setViewModel((PictureRankViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable PictureRankViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in both masks 26 and 24, so a new view model re-reads the two models and
            // the selected flag.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.coverImage.setLifecycleOwner(owner);
        this.contentPanel.setLifecycleOwner(owner);
    }

    /**
     * Local field 1 holds the view model's selected flag, registered in executeBindings; only
     * fieldId 0 is treated as a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onChangePictureItem((PictureLeftTextRightBinding) object, fieldId);
                break;
            case 1:
                changed = this.onChangeExpanded((ObservableBoolean) object, fieldId);
                break;
            case 2:
                changed = this.onChangeRankInfo((RankInfoBinding) object, fieldId);
        }

        return changed;
    }

    private boolean onChangePictureItem(PictureLeftTextRightBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeExpanded(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRankInfo(RankInfoBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int spacerVisibility = 0;
        PictureRankViewModel viewModel = this.viewModel;
        AlbumItemViewModel albumViewModel = null;
        RankInfoModel rankInfoModel = null;
        // 26 = 2+8+16: the selected flag changed, the view model was replaced, or a full
        // invalidate happened.
        if ((dirtyFlags & 26L) != 0L) {
            // 24 = 8+16: the two models come from plain getters and are read only when the view
            // model is replaced or on a full invalidate, not when only the flag changes.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                rankInfoModel = viewModel.getRankInfoViewModel();
                albumViewModel = viewModel.getAlbumViewModel();
            }

            ObservableBoolean selectedField = null;
            // The selected flag is read and re-registered whenever mask 26 is hit, so a later
            // change to it sets bit 2.
            if (viewModel != null) {
                selectedField = viewModel.getSelected();
            }

            this.updateRegistration(1, selectedField);
            boolean selected = false;
            if (selectedField != null) {
                selected = selectedField.get();
            }

            if ((dirtyFlags & 26L) != 0L) {
                if (selected) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // When selected, the spacer is shown (0, View.VISIBLE); otherwise it is hidden with 8,
            // View.GONE. A null view model or flag counts as unselected.
            if (selected) {
                spacerVisibility = 0;
            } else {
                spacerVisibility = 8;
            }
        }

        if ((dirtyFlags & 26L) != 0L) {
            this.spacer.setVisibility(spacerVisibility);
        }

        if ((dirtyFlags & 24L) != 0L) {
            // Hands each include its model; the includes apply them when flushed below.
            this.coverImage.setViewModel(rankInfoModel);
            this.contentPanel.setViewModel(albumViewModel);
        }

        // Both includes are flushed on every pass, even when no bit of this binding was set.
        executeBindingsOn(this.coverImage);
        executeBindingsOn(this.contentPanel);
    }
}
