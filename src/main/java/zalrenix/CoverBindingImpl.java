/*
 * Binds the cover card views to an item view model by way of dirty flags. A call to setItem, or a
 * change in one of five observed item properties, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits, reads only the properties whose bits are set,
 * re-registers their observers and pushes the values into the views. A nested countdown binding
 * gets the item's banner and is flushed at the end of each pass. Two click handlers send
 * cover-container and title clicks back to the item through onItemClick.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

/**
 * This class is the callback given to both ClickHandler instances created in the constructor, and
 * each one identifies itself by a source id.
 */
public class CoverBindingImpl extends CoverBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Slot 5 receives the included countdown layout's binding,
        // which is declared as included under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"radio_count_down_layout"},
            new int[] {5},
            new int[] {R.layout.radio_count_down_layout});
        // No view is looked up by id.
        sViewsWithIds = null;
    }
    /**
     * Binding of the included countdown layout. It receives the item's banner and is invalidated,
     * flushed and given the lifecycle owner together with this binding.
     */
    @Nullable
    private final RadioCountDownBinding mboundView0;
    /**
     * These listeners are created once in the constructor. Source id 2 serves the cover container
     * and id 1 serves the title, and onItemClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener mboundView4androidViewViewOnClickListener;
    @Nullable
    private final View.OnClickListener mboundView6androidViewViewOnClickListener;

    /* flag mapping
        flag 0 (0x1L): item.alpha
        flag 1 (0x2L): item.visibility
        flag 2 (0x4L): item.offset
        flag 3 (0x8L): item.background
        flag 4 (0x10L): item.visible
        flag 5 (0x20L): item
        flag 6 (0x40L): everything
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a six-element array from the layout and the
     * include table. The private constructor then casts each slot to its view type.
     */
    public CoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local observable slots, one for each item property watched in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            );
        // Clears the tags that mapBindings matched on, now that the views are held in fields.
        this.coverImage.setTag(null);
        this.coverContainer.setTag(null);
        this.mboundView0 = (RadioCountDownBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        this.mboundView4androidViewViewOnClickListener = new ClickHandler(this, 2);
        this.mboundView6androidViewViewOnClickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with the everything bit, so the first executeBindings fills
        // every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class holds this lock.
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so all properties are
                // re-read. The included binding keeps its own flags, so it is invalidated
                // separately.
                mDirtyFlags = 0x40L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts too, because executeBindings flushes it as
        // part of this pass.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id returns false, so the caller knows nothing
        // was set.
        switch(variableId) {
            case 24 :
                setItem((QqMemberGuideVM) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

        @Override
        public void setItem(@Nullable QqMemberGuideVM Item) {
            this.mItem = Item;
            synchronized(this) {
                // Bit 0x20 is in every property mask, so a new item re-reads all five observables
                // and the banner. The bit 0x40 used for the click listeners is not set, so those
                // listeners stay as they are.
                mDirtyFlags |= 0x20L;
            }
            // Notifies listeners of this binding under the same id 24, then asks for a rebind. The
            // view work itself happens in executeBindings.
            notifyPropertyChanged(24);
            super.requestRebind();
        }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so both use the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 alpha, 1
        // visibility, 2 offset, 3 background, 4 visible. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAlpha((ObservableFloat) object, fieldId);
            case 1 :
                return onChangeItemVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemOffset((ObservableFloat) object, fieldId);
            case 3 :
                return onChangeItemBackground((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAlpha(ObservableFloat Itemalpha0, int fieldId) {
        // Only field id 0 marks the bit. Any other id returns false and schedules nothing. The
        // four handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVisibility(ObservableInt Itemvisibility1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOffset(ObservableFloat Itemoffset2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBackground(ObservableField<Drawable> Itembackground3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVisible(ObservableBoolean Itemvisible4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being updated therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableFloat itemAlpha = null;
        int itemVisibilityGet = 0;
        float itemOffsetGet = 0f;
        float itemAlphaGet = 0f;
        // The item is read once into a local, so the whole pass works on a single item.
        QqMemberGuideVM item_ = mItem;
        Drawable itemBackgroundGet;
        int itemVisibilityBindingUtilsBooleanToVisibilityItemVisibleGet;
        float boxItemOffsetGet;
        CountdownTipViewModel itemBannerGet;

        // 0x7f covers all seven bits. When no bit is set, every value keeps its default and only
        // the included binding flush at the end runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a change to item.alpha alone leaves 0x1. That matches 0x61 and no other
            // mask, so only contentLayout's alpha is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                if (item_ != null) {
                    // read item.alpha
                    itemAlpha = item_.getAlpha();
                }
                // Moves the slot 0 observer onto the current observable. A null item passes null,
                // which drops the old registration, and the alpha stays 0.
                updateRegistration(0, itemAlpha);


                if (itemAlpha != null) {
                    // read item.alpha.get()
                    itemAlphaGet = itemAlpha.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                ObservableInt itemVisibility;
                if (item_ != null) {
                    // read item.visibility
                    itemVisibility = item_.getVisibility();
                } else {
                    itemVisibility = null;
                }
                updateRegistration(1, itemVisibility);


                if (itemVisibility != null) {
                    // read item.visibility.get()
                    itemVisibilityGet = itemVisibility.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                ObservableFloat itemOffset;
                if (item_ != null) {
                    // read item.offset
                    itemOffset = item_.getScale();
                } else {
                    itemOffset = null;
                }
                updateRegistration(2, itemOffset);


                // Cover and badge get complementary alphas. An offset of 0.25 gives the cover 0.25
                // and the badge 0.75. With no item the offset is 0, so the cover is transparent
                // and the badge is opaque.
                if (itemOffset != null) {
                    // read item.offset.get()
                    itemOffsetGet = itemOffset.get();
                } else {
                    itemOffsetGet = 0f;
                }


                // read 1.0f - item.offset.get()
                boxItemOffsetGet = 1.0f - itemOffsetGet;
            } else {
                // This value is not used here, because both alpha setters below share the 0x64
                // mask.
                boxItemOffsetGet = 0f;
            }
            // The banner comes from a plain getter with no observer. It is re-read only when the
            // item itself changes or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && item_ != null) {
                // read item.banner
                itemBannerGet = item_.getBanner();
            } else {
                itemBannerGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                ObservableField<Drawable> itemBackground;
                if (item_ != null) {
                    // read item.background
                    itemBackground = item_.getIcon();
                } else {
                    itemBackground = null;
                }
                // Slot 3 watches the background drawable. A missing item or field clears the
                // registration and gives contentLayout a null background.
                updateRegistration(3, itemBackground);


                if (itemBackground != null) {
                    // read item.background.get()
                    itemBackgroundGet = itemBackground.get();
                } else {
                    itemBackgroundGet = null;
                }
            } else {
                itemBackgroundGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                ObservableBoolean itemVisible;
                if (item_ != null) {
                    // read item.visible
                    itemVisible = item_.getVisible();
                } else {
                    itemVisible = null;
                }
                // Slot 4 watches the visible flag. A missing observable counts as false before it
                // is converted to a visibility value.
                updateRegistration(4, itemVisible);


                // read BindingUtils.booleanToVisibility(item.visible.get())
                itemVisibilityBindingUtilsBooleanToVisibilityItemVisibleGet = BindingUtils.booleanToVisibility(itemVisible != null ? itemVisible.get() : false);
            } else {
                itemVisibilityBindingUtilsBooleanToVisibilityItemVisibleGet = 0;
            }
        } else {
            // These defaults never reach a view, because every setter below is guarded by a mask
            // that needs a set bit.
            boxItemOffsetGet = 0f;
            itemAlphaGet = 0f;
            itemBackgroundGet = null;
            itemBannerGet = null;
            itemVisibilityBindingUtilsBooleanToVisibilityItemVisibleGet = 0;
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // View.setAlpha needs API level 11, so older builds skip the cross-fade.
            if (getBuildSdkInt() >= 11) {
                this.coverImage.setAlpha(itemOffsetGet);
                this.badgeImage.setAlpha(boxItemOffsetGet);
            }
        }
        // The click listeners are fixed objects, so they are attached only on a full invalidation,
        // such as the one the constructor triggers.
        if ((dirtyFlags & 0x40L) != 0) {

            this.coverContainer.setOnClickListener(mboundView4androidViewViewOnClickListener);
            this.titleView.setOnClickListener(mboundView6androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Hands the banner to the included countdown binding. A null item hands it null.
            this.mboundView0.setItem(itemBannerGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindingAdapter.setBackground(this.contentLayout, itemBackgroundGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            if (getBuildSdkInt() >= 11) {
                // contentLayout's alpha follows item.alpha, separately from the cover and badge
                // alphas above.
                this.contentLayout.setAlpha(itemAlphaGet);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.contentLayout.setVisibility(itemVisibilityBindingUtilsBooleanToVisibilityItemVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The item.visibility value goes to ViewBindings.bindMarginTop, not to setVisibility.
            // contentLayout's visibility comes from item.visible above.
            ViewBindings.bindMarginTop(this.contentLayout, itemVisibilityGet);
        }
        // Runs the included binding's pending work now, in this same pass, after its item was set
        // above.
        executeBindingsOn(this.mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        boolean callbackArg_02 = false;
        boolean callbackArg_01 = false;
        // The item is read at click time, so a click goes to whatever item is bound at that
        // moment. With no item, a click does nothing.
        QqMemberGuideVM item = mItem;
        // item != null
        callbackArg_02 = item != null;
        // item != null
        callbackArg_01 = callbackArg_02;
        // Source 1 comes from the title listener and source 2 from the cover container listener.
        // Both report a guide click on the item.
        switch(sourceId) {
            case 1: {
                // item != null
                if (callbackArg_01) {
                    // item.reportGuideClick()
                    item.reportGuideClick();
                }
                break;
                }
            case 2: {
                // item != null
                if (callbackArg_02) {
                    // item.reportGuideClick()
                    item.reportGuideClick();
                }
            }
        }
    }
}
