/*
 * Binds a MineRecommendItem to the row. The item supplies a title resource, an icon theme
 * attribute and a click target, and three LiveData flags control the container's start padding,
 * its end padding and whether the arrow shows. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes those bits, recomputes just the
 * values whose bits are set and writes them to the views. One reusable OnClickListenerImpl
 * forwards container clicks to the current item.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tencent.radio.R;

public class RadioNewMineItemRecommendBindingImpl extends RadioNewMineItemRecommendBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Created lazily on the first bind that has an item, then reused; each such bind points it at
     * the current item.
     */
    private OnClickListenerImpl listener;
    @NonNull
    private final ConstraintLayout itemContainer;

    /**
     * Pending-change bits: 0x1 red-dot LiveData, 0x2 new-flag LiveData, 0x4 tag-flag LiveData, 0x8
     * item, 0x10 full rebind. Every later access happens under synchronized (this).
     */
    private long dirtyFlags = -1;

    public RadioNewMineItemRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four views are mapped: index 0 the container, 1 the icon, 2 the title, 3 the arrow. The
        // private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));

    }

    private RadioNewMineItemRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one for each LiveData flag that executeBindings
        // registers under ids 0, 1 and 2.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.itemContainer = (ConstraintLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.icon.setTag(null);
        this.arrow.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone falls inside every mask checked in
            // executeBindings and so makes all blocks run.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the id setItem passes to notifyPropertyChanged; any other id is reported back as
        // not handled.
        if (15 == variableId) {
            setItem((MineRecommendItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MineRecommendItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x8 lies in masks 0x18, 0x19, 0x1a and 0x1c, so a new item recomputes the title,
            // icon, listener, both paddings and the arrow.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls: 0 red-dot flag, 1 new flag,
        // 2 tag flag.
        switch (localfieldId) {
            case 0:
                return onChangeShowPadding((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeShowVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeShowPaddingEnd((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowPadding(MutableLiveData<Boolean> ShowPadding, int fieldId) {
        // Field id 0 means the whole LiveData value changed. Returning true makes the base class
        // request a rebind, which sees only bit 0x1 and reapplies just the start padding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowVisible(MutableLiveData<Boolean> ShowVisible, int fieldId) {
        // Same pattern with bit 0x2, which only reaches the arrow visibility block (mask 0x1a).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowPaddingEnd(MutableLiveData<Boolean> ShowPaddingEnd, int fieldId) {
        // Same pattern with bit 0x4, which only reaches the end padding block (mask 0x1c).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleRes = 0;
        MutableLiveData<Boolean> showPadding = null;
        MineRecommendItem item = this.item;
        String Title = null;
        float showPaddingViewItemContainerResourcesGetDimensionRecommendMoreItemPadding = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowVisibleGet = false;
        float showPaddingEndViewItemContainerResourcesGetDimensionRecommendMoreItemPadding = 0;
        Drawable itemIconDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowPaddingGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowPaddingEndGet = false;
        int visibility = 0;
        OnClickListenerImpl itemCallbackOnClickAndroidViewViewOnClick = null;
        MutableLiveData<Boolean> showVisible = null;
        MutableLiveData<Boolean> showPaddingEnd = null;
        int itemIconAttrRes = 0;

        // each block only runs when one of the dirty bits it depends on is set
        if ((dirtyFlags & 0x1fL) != 0) {

            // Title, icon and listener depend only on the item (0x8) or a full rebind (0x10). With
            // a null item, titleRes and itemIconAttrRes stay 0 and the listener stays null, but
            // both lookups still run with 0.
            if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    titleRes = item.getTitleRes();

                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                    }
                    itemCallbackOnClickAndroidViewViewOnClick = listener.setItem(item);
                    itemIconAttrRes = item.getIconAttrRes();
                }
                Title = ResourceUtils.getString3(titleRes);
                itemIconDrawable = ThemeUtils.getAttrDrawable(getRoot().getContext(), itemIconAttrRes);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                showPadding = null;
                if (item != null) {
                    showPadding = item.getRedDotFlag();
                }
                // Registration follows the current item on each pass. A null item registers null,
                // which drops the observer on the previous item's flag.
                updateLiveDataRegistration(0, showPadding);

                // safeUnbox turns a null LiveData or a null value into false, so a missing flag
                // counts as off.
                androidxDatabindingViewDataBindingSafeUnboxShowPaddingGet = ViewDataBinding.safeUnbox(showPadding != null ? showPadding.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxShowPaddingGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // Start padding is zero while the red-dot flag is true, otherwise it is the
                // recommend_more_item_padding dimension in pixels. For example, a null flag gives
                // false and so the full padding.
                showPaddingViewItemContainerResourcesGetDimensionRecommendMoreItemPadding = androidxDatabindingViewDataBindingSafeUnboxShowPaddingGet ? 0 : this.itemContainer.getResources().getDimension(R.dimen.recommend_more_item_padding);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                showVisible = null;
                if (item != null) {
                    showVisible = item.getNewFlag();
                }
                updateLiveDataRegistration(1, showVisible);

                androidxDatabindingViewDataBindingSafeUnboxShowVisibleGet = ViewDataBinding.safeUnbox(showVisible != null ? showVisible.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxShowVisibleGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // The arrow shows only when the new flag is true; null or false hides it with
                // GONE, which also frees its layout space.
                visibility = androidxDatabindingViewDataBindingSafeUnboxShowVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                showPaddingEnd = null;
                if (item != null) {
                    showPaddingEnd = item.getTagFlag();
                }
                updateLiveDataRegistration(2, showPaddingEnd);

                androidxDatabindingViewDataBindingSafeUnboxShowPaddingEndGet = ViewDataBinding.safeUnbox(showPaddingEnd != null ? showPaddingEnd.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxShowPaddingEndGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // End padding follows the tag flag the same way start padding follows the red-dot
                // flag.
                showPaddingEndViewItemContainerResourcesGetDimensionRecommendMoreItemPadding = androidxDatabindingViewDataBindingSafeUnboxShowPaddingEndGet ? 0 : this.itemContainer.getResources().getDimension(R.dimen.recommend_more_item_padding);
            }
        }
        // Write phase: each view is touched only when one of its input bits is set. For example,
        // dirty 0x1 alone skips this block, the arrow and the end padding, and updates just the
        // start padding.
        if ((dirtyFlags & 0x18L) != 0) {


            this.itemContainer.setOnClickListener(itemCallbackOnClickAndroidViewViewOnClick);
            
            ImageViewBindingAdapter.setImageDrawable(this.icon, itemIconDrawable);
            TextViewBindingAdapter.setText(this.title, Title);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setPaddingStart(this.itemContainer, showPaddingViewItemContainerResourcesGetDimensionRecommendMoreItemPadding);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapter.setPaddingEnd(this.itemContainer, showPaddingEndViewItemContainerResourcesGetDimensionRecommendMoreItemPadding);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.arrow.setVisibility(visibility);
        }
    }

    /**
     * Forwards clicks to whichever item the last bind passed to setItem. The same instance is
     * reused across binds of this row.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MineRecommendItem item;

        public OnClickListenerImpl setItem(MineRecommendItem item) {
            this.item = item;
            // Returning null lets the caller clear the container's listener instead of installing
            // one with no item.
            if (item == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on item being non-null. That holds here because executeBindings installs this
            // instance only after setItem was given a non-null item.
            item.dispatchClick(arg0);
        }
    }

}
