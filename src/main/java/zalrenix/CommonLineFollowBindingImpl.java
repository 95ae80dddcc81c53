/*
 * Keeps a level badge row in step with a LevelBadgeViewModel. The model's four observables
 * (badgeVisible, tensVisible, onesDrawable, tensDrawable) are registered as local fields 0 to 3.
 * Their changes and model swaps set bits in mDirtyFlags, and executeBindings later reads the model
 * and pushes values to the container and two image views. Any caller sets bits under the instance
 * lock, while executeBindings takes and clears them in one locked step and recomputes only the
 * groups whose mask matches. The constructor maps the views and calls invalidateAll, so the first
 * pass refreshes every group.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Binds a LevelViewModel to the root layout and two image views. Dirty bits: 0x1 visibility,
 * 0x2 selected, 0x4 icon, 0x8 background, 0x10 itemModel replaced, 0x20 full rebind.
 */
public class CommonLineFollowBindingImpl extends MineHeaderBinding {

    /**
     * There are no included layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only one view is found by id; it lands in slot 3 of the array that mapBindings fills,
        // and the private constructor hands it to the superclass as its ImageView.
        sViewsWithIds.put(R.id.common_line_follow, 3);
    }
    // views
    @NonNull
    private final android.widget.ImageView levelBackgroundView;
    /**
     * Filled from slot 2, this view shows onesDrawable. levelBackgroundView, from slot 1, shows
     * tensDrawable and is visible only while tensVisible is true.
     */
    @NonNull
    private final android.widget.ImageView levelIconView;

    public CommonLineFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the image views kept here, and 3 is
        // the view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonLineFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 sizes the base class's observable registrations, matching slots 0 to 3
        // used by updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The views' tags are cleared once mapping is done, and setRootTag then ties the root to
        // this binding.
        this.container.setTag(null);
        this.levelBackgroundView = (android.widget.ImageView) bindings[1];
        this.levelBackgroundView.setTag(null);
        this.levelIconView = (android.widget.ImageView) bindings[2];
        this.levelIconView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, so every group is computed even when
        // no model was set. With a null model, that pass leaves the container GONE and both images
        // cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is inside every group mask (0x31, 0x32,
                // 0x34, 0x38) and makes the other bits redundant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the variable id this layout uses for its model. Any other id returns false so the
        // caller knows the variable is not handled here, and a value of another type fails the
        // cast with ClassCastException.
        if (24 == variableId) {
            setItemModel((LevelBadgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable LevelBadgeViewModel ItemModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies id 24, the same id setVariable accepts, then schedules a pass. Bit 0x10 is in
        // every group mask, so that pass re-reads all four observables of the new model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so 0 to 3 map
        // to badgeVisible, tensVisible, onesDrawable and tensDrawable. The result tells the caller
        // whether the change dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(androidx.databinding.ObservableBoolean ObservableVisibility, int fieldId) {
        // fieldId 0 means the observable as a whole changed, which is what ObservableBoolean.set
        // reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean ObservableSelected, int fieldId) {
        // Marks only the tensVisible group (0x2), so the container background and
        // levelBackgroundView visibility are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ObservableIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ObservableBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a change that arrives while views
        // are being updated sets fresh bits and is picked up by a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets applied when the model or an observable is null: false,
        // null drawables, and the GONE branch of each choice.
        androidx.databinding.ObservableBoolean itemModelVisibility = null;
        int rootLayoutVisibilityItemModelVisibilityViewVISIBLEViewGONE = 0;
        LevelBadgeViewModel itemModel = this.itemModel;
        boolean itemModelVisibilityGet = false;
        android.graphics.drawable.Drawable itemModelIconGet = null;
        boolean itemModelSelectedGet = false;
        android.graphics.drawable.Drawable levelBackgroundViewViewAttrSkinFmlevelcard1RootLayoutGetContextViewAttrSkinFmlevelcard2 = null;
        int levelBackgroundViewVisibilityItemModelSelectedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemModelIcon = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> itemModelBackground = null;
        android.graphics.drawable.Drawable itemModelBackgroundGet = null;
        androidx.databinding.ObservableBoolean itemModelSelected = null;

        // 0x3f is the union of all six bits, so any set bit enters the compute phase.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 selects a full rebind, a model swap or a badgeVisible change.
            if ((dirtyFlags & 0x31L) != 0) {

                if (itemModel != null) {
                    // read itemModel.visibility
                    itemModelVisibility = itemModel.badgeVisible;
                }
                // Re-registers slot 0 on the current observable so its later changes reach
                // onFieldChange. With a null model, null is passed and the earlier listener is
                // dropped.
                updateRegistration(0, itemModelVisibility);

                if (itemModelVisibility != null) {
                    // read itemModel.visibility.get()
                    itemModelVisibilityGet = itemModelVisibility.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(itemModelVisibilityGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read itemModel.visibility.get() ? View.VISIBLE : View.GONE
                rootLayoutVisibilityItemModelVisibilityViewVISIBLEViewGONE = ((itemModelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a new model whose tensVisible is true gives dirtyFlags 0x10, and 0x10 &
            // 0x32 is nonzero. The container background becomes ic_fmlevelcard2 and
            // levelBackgroundView becomes VISIBLE; false gives ic_fmlevelcard1 and GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                if (itemModel != null) {
                    // read itemModel.selected
                    itemModelSelected = itemModel.tensVisible;
                }
                updateRegistration(1, itemModelSelected);

                if (itemModelSelected != null) {
                    // read itemModel.selected.get()
                    itemModelSelectedGet = itemModelSelected.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(itemModelSelectedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read itemModel.selected.get() ? R.drawable.ic_fmlevelcard2 : R.drawable.ic_fmlevelcard1
                levelBackgroundViewViewAttrSkinFmlevelcard1RootLayoutGetContextViewAttrSkinFmlevelcard2 = ((itemModelSelectedGet) ? (getDrawableFromResource(container, R.drawable.ic_fmlevelcard2)) : (getDrawableFromResource(container, R.drawable.ic_fmlevelcard1)));
                // read itemModel.selected.get() ? View.VISIBLE : View.GONE
                levelBackgroundViewVisibilityItemModelSelectedViewVISIBLEViewGONE = ((itemModelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Covers onesDrawable only; the value read here goes to levelIconView, not to
            // levelBackgroundView.
            if ((dirtyFlags & 0x34L) != 0) {

                if (itemModel != null) {
                    // read itemModel.icon
                    itemModelIcon = itemModel.onesDrawable;
                }
                updateRegistration(2, itemModelIcon);

                // read itemModel.icon.get()
                if (itemModelIcon != null) {
                    itemModelIconGet = itemModelIcon.get();
                }
            }
            // Covers tensDrawable, which becomes levelBackgroundView's image; that view's
            // visibility is driven separately by tensVisible.
            if ((dirtyFlags & 0x38L) != 0) {

                if (itemModel != null) {
                    // read itemModel.background
                    itemModelBackground = itemModel.tensDrawable;
                }
                updateRegistration(3, itemModelBackground);

                // read itemModel.background.get()
                if (itemModelBackground != null) {
                    itemModelBackgroundGet = itemModelBackground.get();
                }
            }
        }
        // The apply phase reuses the compute masks, so a view is touched only when its group was
        // recomputed above. The background and levelBackgroundView's visibility both come from
        // tensVisible.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, levelBackgroundViewViewAttrSkinFmlevelcard1RootLayoutGetContextViewAttrSkinFmlevelcard2);
            this.levelBackgroundView.setVisibility(levelBackgroundViewVisibilityItemModelSelectedViewVISIBLEViewGONE);
        }
        // Shows or hides the whole row according to badgeVisible.
        if ((dirtyFlags & 0x31L) != 0) {
            this.container.setVisibility(rootLayoutVisibilityItemModelVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.levelBackgroundView, itemModelBackgroundGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.levelIconView, itemModelIconGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
