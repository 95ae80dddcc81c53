/*
 * Binds a title bar layout, with previous and next image buttons and a title text, to a
 * TitleBarViewModel. setItem and changes to any of five observables on the item (two visibility
 * flags, the title and two click-listener fields) each set one bit in dirtyFlags and request a
 * rebind. executeBindings reads and clears those bits under the instance lock, re-registers and
 * re-reads only the observables whose bits are set, and updates only the matching view properties.
 * Because setItem sets a bit contained in every mask, replacing the item moves all five listeners
 * onto the new item's observables.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JindouSelectItemBinding extends BuyItemTitleBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idViewMap = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 1, 2, 4, 8 and 16 match observable slots 0 to 4, 32 marks a replaced item and 64 a full
     * invalidation. The value -1 means all bits are set until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;

    public JindouSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, idViewMap));
    }

    private JindouSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the prev button, 3 the next button and 2 the title. The value 5 is the
        // observable slot count used by onFieldChange.
        super(bindingComponent, root, 5, (ImageButton) bindings[1], (ImageButton) bindings[3], (TextView) bindings[2]);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 64 is in every mask tested by executeBindings.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // There is no contained binding to ask, so only this binding's own flags decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, and it is routed to setItem. Any other id returns
        // false.
        if (24 == variableId) {
            setItem((TitleBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TitleBarViewModel item) {
        // The item is stored before the bit is set, so the rebind sees the new item.
        // notifyPropertyChanged(24) informs observers of the bindable item.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 nextVisible, 1 title, 2 nextClick, 3
        // prevVisible, 4 prevClick.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField) object, fieldId);
            case 2:
                return onCloseClickChanged((ObservableField) object, fieldId);
            case 3:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onNextClickChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the binding dirty. Any other
        // id returns false and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onCloseClickChanged(ObservableField<View.OnClickListener> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onNextClickChanged(ObservableField<View.OnClickListener> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        ObservableBoolean observableBoolean;
        long dirtyFlags2;
        String title;
        boolean visible;
        ObservableBoolean observableBoolean2;
        boolean visible2;
        ObservableField<View.OnClickListener> observableField;
        ObservableField<View.OnClickListener> observableField2;
        ObservableField<String> observableField3;
        View.OnClickListener nextClick;
        View.OnClickListener closeClick;
        String str;
        View.OnClickListener nextClick2;
        int visibleFromVisible;
        int visibleFromVisible2;
        synchronized (this) {
            // A snapshot is taken and the flags are cleared under the lock, so changes arriving
            // mid-pass are kept for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibleFromVisible3 = 0;
        int visibleFromVisible4 = 0;
        String str2 = null;
        View.OnClickListener nextClick3 = null;
        View.OnClickListener closeClick2 = null;
        TitleBarViewModel item2 = this.item;
        // Each mask is 64 plus 32 plus one slot bit. Example: if only prevVisible changed, the
        // flags are 8, so only the 104 branch passes and only the prev button's visibility is
        // refreshed.
        if ((127 & dirtyFlags2) != 0) {
            if ((97 & dirtyFlags2) != 0) {
                if (item2 != null) {
                    observableBoolean2 = item2.nextVisible;
                } else {
                    observableBoolean2 = null;
                }
                updateRegistration(0, observableBoolean2);
                if (observableBoolean2 != null) {
                    visible2 = observableBoolean2.get();
                } else {
                    visible2 = false;
                }
                // A null item or a null observable reads as false before conversion, so the next
                // button gets whatever visibility booleanToVisibility returns for false.
                visibleFromVisible4 = BindingUtils.booleanToVisibility(visible2);
            }
            if ((98 & dirtyFlags2) != 0) {
                if (item2 != null) {
                    observableField3 = item2.title;
                } else {
                    observableField3 = null;
                }
                updateRegistration(1, observableField3);
                if (observableField3 != null) {
                    str2 = observableField3.get();
                }
                str = str2;
            } else {
                str = null;
            }
            if ((dirtyFlags2 & 100) != 0) {
                if (item2 != null) {
                    observableField2 = item2.nextClick;
                } else {
                    observableField2 = null;
                }
                // closeClick holds the value of item.nextClick, and that value ends up as the next
                // button's listener.
                updateRegistration(2, observableField2);
                if (observableField2 != null) {
                    closeClick = observableField2.get();
                } else {
                    closeClick = null;
                }
            } else {
                closeClick = null;
            }
            if ((dirtyFlags2 & 104) != 0) {
                if (item2 != null) {
                    observableBoolean = item2.prevVisible;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(3, observableBoolean);
                if (observableBoolean != null) {
                    visible = observableBoolean.get();
                } else {
                    visible = false;
                }
                visibleFromVisible3 = BindingUtils.booleanToVisibility(visible);
            }
            if ((dirtyFlags2 & 112) != 0) {
                if (item2 != null) {
                    observableField = item2.prevClick;
                } else {
                    observableField = null;
                }
                // nextClick holds the value of item.prevClick, and that value ends up as the prev
                // button's listener.
                updateRegistration(4, observableField);
                if (observableField != null) {
                    nextClick3 = observableField.get();
                }
                nextClick = nextClick3;
            } else {
                nextClick = null;
            }
            visibleFromVisible = visibleFromVisible4;
            closeClick2 = closeClick;
            title = str;
            nextClick2 = nextClick;
            visibleFromVisible2 = visibleFromVisible3;
        } else {
            // With no bits set nothing below runs, so these defaults are never applied to a view.
            title = null;
            nextClick2 = null;
            visibleFromVisible = 0;
            visibleFromVisible2 = 0;
        }
        // Each view property is written only when its own slot bit, 32 or 64 is set, so views
        // unaffected by a change are left untouched.
        if ((dirtyFlags2 & 112) != 0) {
            this.prevButton.setOnClickListener(nextClick2);
        }
        if ((dirtyFlags2 & 104) != 0) {
            this.prevButton.setVisibility(visibleFromVisible2);
        }
        if ((dirtyFlags2 & 100) != 0) {
            this.nextButton.setOnClickListener(closeClick2);
        }
        if ((dirtyFlags2 & 97) != 0) {
            this.nextButton.setVisibility(visibleFromVisible);
        }
        if ((dirtyFlags2 & 98) != 0) {
            // A null title, from a null item or an unset field, is passed on to
            // TextViewBindingAdapter as null.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
