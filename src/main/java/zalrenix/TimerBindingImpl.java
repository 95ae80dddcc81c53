/*
 * Binds a settings row to a PushSettingItemViewModel by way of dirty flags. A call to setItem, or
 * a change in one of five observed item fields (icon, visibility, title, name, switchText), sets a
 * bit and asks for a rebind. executeBindings takes and clears the bits, re-reads only the dirty
 * fields, re-registers their observers and writes the values to the icon, title, timer view and
 * timer label. A reusable ItemClickListener carries the current item, so icon clicks reach that
 * item's onSwitchClick.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class TimerBindingImpl extends TimerBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 5 is filled from the view with id label_timer instead of from the layout, which is
        // why the constructor leaves that view's tag alone.
        sViewsWithIds.put(R.id.label_timer, 5);
    }
    /**
     * The slot 1 view. Its visibility follows item.visibility.
     */
    @NonNull
    private final View timerView;
    /**
     * The slot 4 text view. It shows the item's name and hides itself when that text is empty.
     */
    @NonNull
    private final TextView timerLabel;
    // created lazily on the first binding of an item
    private ItemClickListener item12345ReturningViewonClickAndroidViewViewOnClickListener;

    /* flag mapping
        flag 0 (0x1L): item.icon
        flag 1 (0x2L): item.visibility
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.subtitle
        flag 4 (0x10L): item.description
        flag 5 (0x20L): item
        flag 6 (0x40L): everything
        flag 7 (0x80L): TextUtils.isEmpty(item.subtitle.get()) is false
        flag 8 (0x100L): TextUtils.isEmpty(item.subtitle.get()) is true
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public TimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, and slot 5 comes through the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes timerContainer, slot 0 contentLayout, slot 2 titleView and slot 3
        // iconView. The five local observable slots match the five watched fields.
        super(bindingComponent, root, 5
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.timerView = (View) bindings[1];
        this.timerView.setTag(null);
        this.timerLabel = (TextView) bindings[4];
        this.timerLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the everything bit, so the first pass binds every view and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask in executeBindings, so all fields are re-read and the
                // click listener is applied again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 24 is accepted. Any other id returns false.
            case 24 :
                setItem((PushSettingItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

        @Override
        public void setItem(@Nullable PushSettingItemViewModel Item) {
            this.mItem = Item;
            synchronized(this) {
                // Bit 0x20 is in every mask, so a new item re-reads all five fields, rebinds the
                // click listener and moves each observer registration onto the new item's
                // observables.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots as registered in executeBindings: 0 icon, 1 visibility, 2 title, 3 name, 4
        // switchText. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconDrawable((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeItemVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIconDrawable(ObservableField<Drawable> Itemicon0, int fieldId) {
        // Only field id 0 sets the bit. The other four handlers follow the same pattern with bits
        // 0x2 to 0x10.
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
    private boolean onChangeItemTitle(ObservableField<String> Itemtitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> Itemsubtitle3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(ObservableField<String> Itemdescription4, int fieldId) {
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
            // Takes and clears the flags under the lock, so a change made during the view updates
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Drawable> itemIcon = null;
        ObservableInt itemVisibility = null;
        String itemTitleGet = null;
        String itemSubtitleGet = null;
        int itemTitleEmptyVisibility = 0;
        Drawable itemIconGet = null;
        int itemVisibilityGet = 0;
        // The item is read once into a local, so the whole pass works on a single item.
        PushSettingItemViewModel item_ = mItem;
        ObservableField<String> itemTitle = null;
        String itemDescriptionGet = null;
        ObservableField<String> itemSubtitle = null;
        boolean itemTitleIsEmpty = false;
        ObservableField<String> itemDescription = null;
        // This stays null unless the item bit or the everything bit is set and an item is bound.
        ItemClickListener item12345ReturningViewonClickAndroidViewViewOnClickListenerValue = null;

        // 0x7f covers every bit that setItem, invalidateAll or a field change can set. When none
        // is set, every value keeps its default and no setter below runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read item.icon
                    itemIcon = null;
                if (item_ != null) {
                    // read item.icon
                    itemIcon = item_.icon;
                }
                // A null item registers null, which drops the previous observer in slot 0, and the
                // icon becomes null.
                updateRegistration(0, itemIcon);


                if (itemIcon != null) {
                    // read item.icon.get()
                    itemIconGet = itemIcon.get();
                }
            }
            // The listener is updated only when the item itself changes or on full invalidation.
            // With a null item the value stays null, so the icon's click listener is cleared
            // below.
            if ((dirtyFlags & 0x60L) != 0 && item_ != null) {
                ItemClickListener listener;
                if (item12345ReturningViewonClickAndroidViewViewOnClickListener == null) {
                    listener = new ItemClickListener();
                    item12345ReturningViewonClickAndroidViewViewOnClickListener = listener;
                } else {
                    listener = item12345ReturningViewonClickAndroidViewViewOnClickListener;
                }
                // setValue points the shared listener at the current item and returns that
                // listener.
                item12345ReturningViewonClickAndroidViewViewOnClickListenerValue = listener.setValue(item_);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read item.visibility
                itemVisibility = null;
                if (item_ != null) {
                    // read item.visibility
                    itemVisibility = item_.visibility;
                }
                updateRegistration(1, itemVisibility);


                if (itemVisibility != null) {
                    // read item.visibility.get()
                    itemVisibilityGet = itemVisibility.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read item.title
                itemTitle = null;
                if (item_ != null) {
                    // read item.title
                    itemTitle = item_.title;
                }
                updateRegistration(2, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            // Example: a null or empty name makes isEmpty true and the label visibility 8 (gone).
            // Any other text gives 0 (visible). The label's text is set in both cases.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read item.subtitle
                itemSubtitle = null;
                if (item_ != null) {
                    // read item.subtitle
                    itemSubtitle = item_.name;
                }
                updateRegistration(3, itemSubtitle);


                if (itemSubtitle != null) {
                    // read item.subtitle.get()
                    itemSubtitleGet = itemSubtitle.get();
                }


                // read TextUtils.isEmpty(item.subtitle.get())
                itemTitleIsEmpty = TextUtils.isEmpty(itemSubtitleGet);
            if((dirtyFlags & 0x68L) != 0) {
                if(itemTitleIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(item.subtitle.get()) ? View.GONE : View.VISIBLE
                itemTitleEmptyVisibility = ((itemTitleIsEmpty) ? (8) : (0));
            }
            // The switchText field is used as the icon's content description.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read item.description
                itemDescription = null;
                if (item_ != null) {
                    // read item.description
                    itemDescription = item_.switchText;
                }
                updateRegistration(4, itemDescription);


                if (itemDescription != null) {
                    // read item.description.get()
                    itemDescriptionGet = itemDescription.get();
                }
            }
        }
        // Example: a change to the title alone leaves 0x4. That matches only the 0x64 mask, so
        // only titleView's text is set.
        if ((dirtyFlags & 0x62L) != 0) {

            this.timerView.setVisibility(itemVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The name is written to the label even when the label is hidden.
            TextViewBindingAdapter.setText(this.timerLabel, itemSubtitleGet);
            this.timerLabel.setVisibility(itemTitleEmptyVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIconGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.iconView.setOnClickListener(item12345ReturningViewonClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // setContentDescription needs API level 4, so earlier builds skip it.
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(itemDescriptionGet);
            }
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements View.OnClickListener{
        /**
         * The item that the next click is sent to. It is replaced each time the item is rebound.
         */
        private PushSettingItemViewModel value;
        public ItemClickListener setValue(PushSettingItemViewModel value) {
            this.value = value;
            // Returning null for a null item lets the caller set a null listener instead of one
            // that holds no item.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSwitchClick(arg0);
        }
    }
}
