/*
 * Binds a BuyHeaderViewModel to a price block. The item's count becomes the price text and its
 * index the root's bottom padding. Its desc fills the description text and also decides that
 * text's visibility, and its titleBar model is handed to the included title-bar binding. Setters
 * and observable callbacks OR bits into mDirtyFlags under the instance lock. executeBindings takes
 * and clears them, writes only the views whose masks match, and finally runs the child binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the title bar so parent
 * and child stay in step.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.DINCondensedTextView;

public class BuyItemPriceBindingImpl extends BuyItemPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots. The title-bar layout included under the root (slot 0) is placed in
        // slot 3, and the price-unit view is found by id into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"radio_buy_item_view_title_bar"}
                , new int[]{3}
                , new int[]{R.layout.radio_buy_item_view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_item_price_unit, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descText;
    private long mDirtyFlags = -1L;

    public BuyItemPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BuyItemPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: slot 0 for the title bar, then slots 1 to 3 for item.index,
        // item.count and item.desc.
        super(bindingComponent, root, 4
                , (BuyItemTitleBarBinding) bindings[3]
                , (DINCondensedTextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.priceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 matches every mask in executeBindings, and the title bar is invalidated too, so
            // both layers fully rebind.
            mDirtyFlags = 0x20L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent still counts as pending while the included title bar has work, even with no
        // flags of its own set.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((BuyHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BuyHeaderViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // 0x10 is in every item mask, so a new item re-reads all fields and hands its
            // title-bar model to the child.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((BuyItemTitleBarBinding) object, fieldId);
            case 1:
                return onChangeItemIndex((ObservableInt) object, fieldId);
            case 2:
                return onChangeItemCount((ObservableInt) object, fieldId);
            case 3:
                return onChangeItemDesc((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(BuyItemTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIndex(ObservableInt ItemIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemCount(ObservableInt ItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemDesc(ObservableField<CharSequence> ItemDesc, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarViewModel titleBarViewModel = null;
        int itemIndexPaddingBottom = 0;
        String itemCountToString = null;
        ObservableInt itemIndex = null;
        int itemDescGetVISIBLE = 0;
        ObservableField<CharSequence> itemDesc = null;
        ObservableInt itemCount = null;
        BuyHeaderViewModel item = this.item;
        boolean itemDescEmptyBoolean = false;
        CharSequence itemDescGet = null;

        if ((dirtyFlags & 0x3eL) != 0) {


            // item.titleBar is a plain field with no registration. It is re-read only when the
            // item is replaced or everything is invalidated, both covered by mask 0x30.
            if ((dirtyFlags & 0x30L) != 0) {

                if (item != null) {
                    // read item.titleBar
                    titleBarViewModel = item.titleBar;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.index
                    itemIndex = item.index;
                }
                // Slot 1 now watches this item's index. Its value becomes the root's bottom
                // padding, or 0 without an item.
                updateRegistration(1, itemIndex);


                if (itemIndex != null) {
                    // read item.index.get()
                    itemIndexPaddingBottom = itemIndex.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (item != null) {
                    // read item.count
                    itemCount = item.count;
                }
                updateRegistration(2, itemCount);


                int itemCountGet = 0;
                if (itemCount != null) {
                    // read item.count.get()
                    itemCountGet = itemCount.get();
                }
                // read String.valueOf(item.count.get())
                itemCountToString = String.valueOf(itemCountGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.desc
                    itemDesc = item.desc;
                }
                updateRegistration(3, itemDesc);


                if (itemDesc != null) {
                    // read item.desc.get()
                    itemDescGet = itemDesc.get();
                }


                // read TextUtils.isEmpty(item.desc.get())
                itemDescEmptyBoolean = TextUtils.isEmpty(itemDescGet);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (itemDescEmptyBoolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read TextUtils.isEmpty(item.desc.get()) ? View.INVISIBLE : View.VISIBLE
                itemDescGetVISIBLE = itemDescEmptyBoolean ? View.INVISIBLE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only sets the child's variable; the child's views are updated when executeBindingsOn
            // runs at the end of this method.
            this.titleBar.setItem(titleBarViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, itemCountToString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapter.setPaddingBottom(this.rootLayout, itemIndexPaddingBottom);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.descText, itemDescGet);
            this.descText.setVisibility(itemDescGetVISIBLE);
        }
        // Runs the included binding after the parent's own writes, so it sees the title-bar model
        // set earlier in this pass.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): item.index
        flag 2 (0x4L): item.count
        flag 3 (0x8L): item.desc
        flag 4 (0x10L): item
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
