/*
 * Binds a ranked album list row. The hasRankInfo flag shows or hides the top spacer and divider
 * and sets the bottom spacer height, the rank text goes to the rank info view, and the view
 * model's click listener and album item view model go to the button and the picture include.
 * Setters and callbacks only set bits under the monitor; executeBindings takes and clears them,
 * updates the matching views and flushes the include last.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.ranklist.widget.RankInfoView;

/**
 * Binds a RankAlbumItemViewModel. The dirty bits are: 1 for the picture include, 2 for the hasRankInfo
 * flag, 4 for the rank text, 8 for the viewModel and 16 for a full invalidate.
 */
public class ItemRankListBindingImpl extends ItemRankListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor's invalidateAll resets it to 16; bits 32 and 64 are
     * branch markers set in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout panel;
    @NonNull
    private final View divider;

    static {
        // Seven slots: the root (slot 0) contains the picture include in slot 6, and no views are
        // bound by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"radio_style_picture_left_text_right_layout"}, new int[]{6}, new int[]{R.layout.radio_style_picture_left_text_right_layout});
        sViewsWithIds = null;
    }

    public ItemRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ItemRankListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot map: 1 bottom spacer, 2 rank info view, 3 button, 4 top spacer, 5 divider, 6
        // include; localFieldCount 3 reserves local field ids 0 to 2.
        super(bindingComponent, view, 3, (Space) bindings[4], (PictureLeftTextRightBinding) bindings[6], (Space) bindings[1], (Button) bindings[3], (RankInfoView) bindings[2]);
        this.spacerTop.setTag(null);
        this.spacerBottom.setTag(null);
        this.panel = (ConstraintLayout) bindings[0];
        this.panel.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.button.setTag(null);
        this.rankInfo.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 16 is part of every mask in executeBindings.
            this.mDirtyFlags = 16L;
        }

        // The include tracks its own flags, so it is invalidated too.
        this.pictureInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.pictureInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 24 is this layout's view model; any other id returns false.
        if (24 == variableId) {
            this.setViewModel((RankAlbumItemViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable RankAlbumItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in masks 30, 26, 28 and 24, so a new view model re-reads every value.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.pictureInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onChangePictureInclude((PictureLeftTextRightBinding) object, fieldId);
                break;
            case 1:
                changed = this.onChangeExpanded((ObservableBoolean) object, fieldId);
                break;
            case 2:
                changed = this.onChangeLabel((ObservableField<String>) object, fieldId);
        }

        return changed;
    }

    private boolean onChangePictureInclude(PictureLeftTextRightBinding binding, int fieldId) {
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

    private boolean onChangeLabel(ObservableField<String> field, int fieldId) {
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
        // Snapshot and clear under the lock, so changes made during binding are kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int visibility = 0;
        String rankText = null;
        ObservableField rankTextField = null;
        AlbumItemViewModel itemViewModel = null;
        ObservableBoolean hasRankInfoField = null;
        RankAlbumItemViewModel viewModel = this.viewModel;
        View.OnClickListener clickListener = null;
        boolean hasRankInfo = false;
        int spacerHeight = 0;
        // 30 = 2+4+8+16: any source bit except the include's bit 1.
        if ((dirtyFlags & 30L) != 0L) {
            // 26 = 2+8+16: the hasRankInfo flag changed, the view model changed, or everything was
            // invalidated.
            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    hasRankInfoField = viewModel.getHasRankInfo();
                }

                // Moves the listener on local field 1 to the current flag, or drops it when the
                // flag is null, so later changes set bit 2.
                this.updateRegistration(1, hasRankInfoField);
                hasRankInfo = false;
                if (hasRankInfoField != null) {
                    hasRankInfo = hasRankInfoField.get();
                }

                if ((dirtyFlags & 26L) != 0L) {
                    if (hasRankInfo) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // With rank info the bottom spacer gets DisplayUtils.dpToPx(15), and without it
                // dpToPx(10); a null view model or flag counts as false.
                if (hasRankInfo) {
                    spacerHeight = DisplayUtils.dpToPx(15.0F);
                } else {
                    spacerHeight = DisplayUtils.dpToPx(10.0F);
                }

                // The same flag decides the visibility of both the top spacer and the divider,
                // through BindingUtils.booleanToVisibility.
                visibility = BindingUtils.booleanToVisibility(hasRankInfo);
            }

            // 28 = 4+8+16, so a rank text change re-reads only this field.
            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    rankTextField = viewModel.getRankText();
                }

                this.updateRegistration(2, rankTextField);
                if (rankTextField != null) {
                    rankText = (String) rankTextField.get();
                }
            }

            // 24 = 8+16: the listener and item view model come from plain getters and are not
            // observed, so they are re-read only when the view model is replaced or on a full
            // invalidate.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                clickListener = viewModel.getClickListener();
                itemViewModel = viewModel.getItemViewModel();
            }
        }

        if ((dirtyFlags & 26L) != 0L) {
            this.spacerTop.setVisibility(visibility);
            // ViewBindings.bindHeight applies the spacer height computed above.
            ViewBindings.bindHeight(this.spacerBottom, spacerHeight);
            this.divider.setVisibility(visibility);
        }

        if ((dirtyFlags & 24L) != 0L) {
            // Passes the album item view model to the picture include, which applies it when
            // flushed at the end.
            this.pictureInclude.setViewModel(itemViewModel);
            this.button.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 28L) != 0L) {
            RankInfoViewBindings.bindRankNumText(this.rankInfo, rankText);
        }

        // bindOperation runs only on a full invalidate, with the constant arguments true and 0.
        if ((dirtyFlags & 16L) != 0L) {
            RankInfoViewBindings.bindOperation(this.rankInfo, true, 0);
        }

        // Flushes the include after its view model has been set.
        executeBindingsOn(this.pictureInclude);
    }
}
