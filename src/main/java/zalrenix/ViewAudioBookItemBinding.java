/*
 * Binds one category item to a card view and its title. The item supplies the name shown and a
 * selected flag that picks both the card and text colors. The card's click listener forwards taps
 * to the fragment. Setting the item marks bit 0x1 and a full invalidation marks 0x4.
 * executeBindings recolors and retitles on either bit, but attaches the listener only on the full
 * bit. The fragment is stored, and it is read only when a click arrives.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.setting.hobby.ui.CategorySelectFragment;

public class ViewAudioBookItemBinding extends CategoryItemBinding2 implements ClickHandler.ClickCallback {

    /**
     * No included layouts and no id lookups, so mapBindings fills a two-slot array with the card
     * at 0 and the title at 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // binding flag
    private long mDirtyFlags = -1L;

    /**
     * Click listener built once with this binding as its callback target and id 1; the first full
     * bind attaches it to the card.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    public ViewAudioBookItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewAudioBookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so nothing is registered for change callbacks, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Assigned in the constructor because the field is final; it must exist before the first
        // executeBindings attaches it.
        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 39 is the item and 5 the fragment; other ids return false so the caller
        // knows they were not handled.
        if (39 == variableId) {
            setItem((CategorySelectItem) variable);
        } else if (5 == variableId) {
            setFragment((CategorySelectFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CategorySelectItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which neither mask in executeBindings includes, so a new fragment redraws
     * nothing. onItemClick reads the field at click time instead.
     */
    @Override
    public void setFragment(@Nullable CategorySelectFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        CategorySelectItem item = this.item;
        CategorySelectFragment fragment = this.fragment;
        boolean itemSelected = false;
        int dynamicUtilGetColorTitleTextAndroidCompatColorWhiteTitleTextColorSkinHobbyNormalColor = 0;
        int colorFromResultItemSelectedCardViewColorHobbyItemAudioBookColorCardViewColorSkinHobbyItemUnselectedBgColor = 0;

        // Runs for the item bit or the full-rebind bit. A null item leaves the name null and
        // selected false, so the card shows the unselected colors with no text.
        if ((dirtyFlags & 0x5L) != 0) {


            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.selected
                itemSelected = item.isSelected();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // text color: white when selected, otherwise the skin's normal hobby color
            dynamicUtilGetColorTitleTextAndroidCompatColorWhiteTitleTextColorSkinHobbyNormalColor = itemSelected ? getColorFromResource(this.titleText, R.color.white) : ThemeUtils.getColorFromAttr(getRoot().getContext(), R.attr.skin_hobby_normal_color);
            // card color: audio book color when selected, otherwise the skin's unselected background
            colorFromResultItemSelectedCardViewColorHobbyItemAudioBookColorCardViewColorSkinHobbyItemUnselectedBgColor = itemSelected ? getColorFromResource(this.cardView, R.color.hobby_item_audio_book_color) : ThemeUtils.getColorFromAttr(getRoot().getContext(), R.attr.skin_hobby_item_unselected_bg_color);
        }
        // Only a full invalidation sets 0x4, so the listener is attached once after construction
        // rather than on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardView.setCardBackgroundColor(colorFromResultItemSelectedCardViewColorHobbyItemAudioBookColorCardViewColorSkinHobbyItemUnselectedBgColor);
            this.titleText.setTextColor(dynamicUtilGetColorTitleTextAndroidCompatColorWhiteTitleTextColorSkinHobbyNormalColor);
            TextViewBindingAdapter.setText(this.titleText, itemName);
        }
    }

    /**
     * The id and view arguments are not consulted. The fragment and item are read at click time,
     * so the latest setter values apply even before a rebind. With a null fragment the tap does
     * nothing, while a null item is still passed to toggleItem.
     */
    @Override
    public final void onItemClick(int callbackArg0, android.view.View callbackArg1) {


        CategorySelectFragment fragment = this.fragment;
        CategorySelectItem item = this.item;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);

        if (fragmentJavaLangObjectNull) {


            fragment.toggleItem(item);
        }
    }
}
