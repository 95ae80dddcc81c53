/*
 * Binds a ShowGroupViewModel to a selectable row: a RelativeLayout root with a title, a subtitle,
 * an icon and a check box. Nine observable fields of the item are registered as local fields 0 to
 * 8. Each change to one of them sets dirty bit 1 << id, while setItem sets 0x200 and invalidateAll
 * sets 0x400. executeBindings re-reads only the fields whose own bit, or the item or invalidate
 * bit, is set, and writes only the affected view properties. The check box is two-way: its checked
 * state comes from item.expanded and goes back through checkedListener, which is attached on full
 * invalidation.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class RadioSelectItemBinding extends AbstractSelectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    /**
     * Created on the first bind that carries an item and reused afterwards.
     */
    private ItemClickHandler clickHandler;
    // writes the check box state back into item.checked
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBoxState = mCheckBox.isChecked();
            ShowGroupViewModel item = mItem;
            boolean itemNotNull = item != null;
            ObservableBoolean itemIsSelected = null;
            if (itemNotNull) {
                itemIsSelected = item.expanded;
                if (itemIsSelected != null) {

                    itemIsSelected.set(checkBoxState);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x100 mirror local fields 0 to 8, 0x200 is a new item and 0x400 a full
     * invalidation; 0x800 and 0x1000 are only ever set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 falls inside every block's 0x600 mask, so all view properties are rewritten,
            // and it is the only bit that reattaches the check box listeners.
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public RadioSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 title, 3 subtitle, 4 check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private RadioSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local fields registered in executeBindings; the icon and
        // check box go to the superclass constructor and are used below as mIcon and mCheckBox.
        super(bindingComponent, root, 9
                , (ImageView) bindings[1]
                , (CheckBox) bindings[4]
        );
        this.root = (RelativeLayout) bindings[0];
        // Tags are cleared on each captured view once mapBindings has located it.
        this.root.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.mIcon.setTag(null);
        this.mCheckBox.setTag(null);
        setRootTag(root);
        // a pending DataBinding update
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is this layout's variable id for item; other ids return false.
        if (24 == variableId) {
            setItem((ShowGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ShowGroupViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x200 is in every block's mask, so a new item re-reads all nine fields and moves
            // every registration onto the new item's observables.
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n sets bit 1 << n; for example id 6, registered from statusText, sets 0x40 and
        // reruns the subtitle text block.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeBackground((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeTextColorState((ObservableInt) object, fieldId);
            case 5 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        // Only fieldId 0 marks the row dirty and returns true; every other fieldId is ignored and
        // returns false, and the same holds for each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(ObservableInt State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(ObservableField<Drawable> Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextColorState(ObservableInt TextColorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock means changes arriving during this pass set new
            // bits for the next one.
            this.dirtyFlags = 0;
        }
        // Defaults used when the item or a field is null: null text and drawables, 0 for state and
        // color, false for checked.
        int checkBoxVisibility = 0;
        boolean mstatesInt2 = false;
        String itemDesc = null;
        ObservableBoolean itemSelectedObservable = null;
        String itemSubtitle = null;
        boolean itemSelected = false;
        int mstates = 0;
        ShowGroupViewModel item = mItem;
        View.OnClickListener rootClickListener = null;
        int rootVisibility = 0;
        Drawable itemIconGet = null;
        ItemClickHandler checkBoxClickHandler = null;
        Drawable itemBackground = null;
        int itemTextColor = 0;
        String itemTitle = null;
        // 0x7ff covers every stored bit, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x7ff) != 0) {

            // Each block runs on its own field bit or on 0x600, that is, a new item or a full
            // invalidation.
            if ((dirtyFlags & 0x601) != 0) {
                // read item.checked
                if (item != null) {
                    itemSelectedObservable = item.expanded;
                }
                // Registering local field 0 replaces any earlier observable in that slot; passing
                // null drops it, so an old item's field stops triggering rebinds.
                updateRegistration(0, itemSelectedObservable);
                if (itemSelectedObservable != null) {
                    itemSelected = itemSelectedObservable.get();
                }
            }
            if ((dirtyFlags & 0x602) != 0) {
                // read item.state
                ObservableInt itemState = (item != null) ? item.status : null;
                updateRegistration(1, itemState);
                if (itemState != null) {
                    mstates = itemState.get();
                }

                // State 0 sets the local 0x1000 bit and any other state sets 0x800; these bits
                // exist only in this method's copy and steer the subtitle visibility below.
                mstatesInt2 = (mstates) == (0);
                if ((dirtyFlags & 0x602) != 0) {
                    if(mstatesInt2) {
                            dirtyFlags |= 0x1000;
                    }
                    else {
                            dirtyFlags |= 0x800;
                    }
                }

                // Only state 2 passes true for the check box; state 0, state 1, or a null status
                // read as 0 pass false.
                checkBoxVisibility = BindingUtils.booleanToVisibility(mstates == 2);
            }
            if ((dirtyFlags & 0x604) != 0) {
                // read item.icon
                ObservableField<Drawable> itemIcon = (item != null) ? item.arrowDrawable : null;
                updateRegistration(2, itemIcon);
                itemIconGet = (itemIcon != null) ? itemIcon.get() : null;
            }
            if ((dirtyFlags & 0x608) != 0) {
                // read item.background
                ObservableField<Drawable> itemBackgroundField = (item != null) ? item.iconDrawable : null;
                updateRegistration(3, itemBackgroundField);
                itemBackground = (itemBackgroundField != null) ? itemBackgroundField.get() : null;
            }
            // The root gets the item's own clickListener and the check box gets the shared
            // ItemClickHandler; with a null item both stay null, which clears them.
            if ((dirtyFlags & 0x600) != 0 && item != null) {
                checkBoxClickHandler = (((clickHandler == null) ? (clickHandler = new ItemClickHandler()) : clickHandler).setItem(item));
                rootClickListener = item.clickListener;
            }
            if ((dirtyFlags & 0x610) != 0) {
                // read item.textColor
                ObservableInt itemTextColorField = (item != null) ? item.textColor : null;
                updateRegistration(4, itemTextColorField);
                // A null textColor field yields 0, which setTextColor then applies as the color.
                itemTextColor = (itemTextColorField != null) ? itemTextColorField.get() : 0;
            }
            if ((dirtyFlags & 0x620) != 0) {
                // read item.visible
                ObservableBoolean itemVisible = (item != null) ? item.visible : null;
                updateRegistration(5, itemVisible);
                // A null visible field counts as false.
                rootVisibility = BindingUtils.booleanToVisibility(itemVisible != null ? itemVisible.get() : false);
            }
            if ((dirtyFlags & 0x640) != 0) {
                // read item.subtitle
                ObservableField<String> itemSubtitleField = (item != null) ? item.statusText : null;
                updateRegistration(6, itemSubtitleField);
                itemSubtitle = (itemSubtitleField != null) ? itemSubtitleField.get() : null;
            }
            if ((dirtyFlags & 0x680) != 0) {
                // read item.title
                ObservableField<String> itemTitleField = (item != null) ? item.groupName : null;
                updateRegistration(7, itemTitleField);
                itemTitle = (itemTitleField != null) ? itemTitleField.get() : null;
            }
            if ((dirtyFlags & 0x700) != 0) {
                // read item.description
                ObservableField<String> itemDescField = (item != null) ? item.accessibilityText : null;
                updateRegistration(8, itemDescField);
                itemDesc = (itemDescField != null) ? itemDescField.get() : null;
            }
        }
        // subtitle is shown for state 0, or for state 1
        int subtitleVisibility = ((dirtyFlags & 0x602) != 0)
                ? BindingUtils.booleanToVisibility(mstatesInt2 ? true : ((dirtyFlags & 0x800) != 0 ? mstates == 1 : false))
                : 0;

        if ((dirtyFlags & 0x608) != 0) {
            ViewBindingAdapter.setBackground(this.root, itemBackground);
        }
        if ((dirtyFlags & 0x600) != 0) {
            // Both listeners are replaced together whenever the item changes or everything is
            // invalidated.
            this.root.setOnClickListener(rootClickListener);
            this.mCheckBox.setOnClickListener(checkBoxClickHandler);
        }
        if ((dirtyFlags & 0x620) != 0) {
            this.root.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x680) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x610) != 0) {
            this.titleText.setTextColor(itemTextColor);
        }
        if ((dirtyFlags & 0x640) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
        if ((dirtyFlags & 0x602) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
            this.mCheckBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x604) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mIcon, itemIconGet);
        }
        // Content description is set only when getBuildSdkInt() is at least 4; below that the
        // value is dropped.
        if ((dirtyFlags & 0x700) != 0 && getBuildSdkInt() >= 4) {
            this.mIcon.setContentDescription(itemDesc);
        }
        if ((dirtyFlags & 0x601) != 0) {
            // The checked state follows item.expanded, or false when the item or that field is
            // null.
            CompoundButtonBindingAdapter.setChecked(this.mCheckBox, itemSelected);
        }
        if ((dirtyFlags & 0x400) != 0) {
            // No plain change listener is set; checkedListener pushes user toggles back into the
            // item.
            CompoundButtonBindingAdapter.setListeners(this.mCheckBox, (CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }

    // Listener Stub Implementations
    public static class ItemClickHandler implements android.view.View.OnClickListener{
        /**
         * Holds the row's item for check box clicks; it is replaced on each rebind that sets a new
         * item.
         */
        private ShowGroupViewModel item;
        public ItemClickHandler setItem(ShowGroupViewModel item) {
            this.item = item;
            // A null item yields a null listener so the check box click is cleared.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the check box click to the item's onClick.
            item.onClick(arg0);
        }
    }
}
