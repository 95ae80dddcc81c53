/*
 * Binds a LiveBeaconViewModel to a container layout and its title text view. setItem and three
 * observed fields each OR a bit into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits, re-reads and re-registers only the dirty fields, then sets the container's
 * visibility and the title's content description and text. A null item leaves every value at its
 * default: visibility 0 and null strings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LinearTextBindingImpl extends LinearTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit layout: 0x1 countText in slot 0, 0x2 getCountValue in slot 1, 0x4 getVisibility in slot
     * 2, 0x8 item, 0x10 full invalidate. It starts at -1, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1;

    public LinearTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the two tagged views, the layout at index 0 and the text view at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LinearTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observable slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3, (LinearLayout) bindings[0], (TextView) bindings[1]);
        container.setTag(null);
        title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in each group mask (0x19, 0x1a, 0x1c), so this one bit refreshes all three
            // view updates.
            mDirtyFlags = 0x10L;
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
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setItem((LiveBeaconViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LiveBeaconViewModel item) {
        this.item = item;
        synchronized (this) {
            // 0x8 is in every group mask, so a new item re-reads and re-registers all three
            // observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1, slot 1 sets 0x2 and slot 2 sets 0x4. Only fieldId 0 counts as a
        // change in each handler.
        switch (localFieldId) {
            case 0:
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemCountValue((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItemBeaconCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<String> itemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemCountValue(ObservableField<String> itemCountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBeaconCount(ObservableInt itemBeaconCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during the pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemTitleGetString = null;
        String itemCountValueGetString = null;
        int itemBeaconCountGetInt = 0;
        LiveBeaconViewModel item = this.item;
        ObservableField<String> itemTitle = null;
        ObservableField<String> itemCountValue = null;
        ObservableInt itemBeaconCount = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // countText feeds the title's content description, not its text.
                    itemTitle = item.countText;
                }
                updateRegistration(0, itemTitle);
                if (itemTitle != null) {
                    itemTitleGetString = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    // getCountValue is called again whenever this group is dirty. If it returns a
                    // different observable, slot 1 moves to that one.
                    itemCountValue = item.getCountValue();
                }
                updateRegistration(1, itemCountValue);
                if (itemCountValue != null) {
                    itemCountValueGetString = itemCountValue.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (item != null) {
                    // The int from getVisibility goes straight to setVisibility, so it must be a
                    // View visibility constant. A null item or field yields 0, which is
                    // View.VISIBLE.
                    itemBeaconCount = item.getVisibility();
                }
                updateRegistration(2, itemBeaconCount);
                if (itemBeaconCount != null) {
                    itemBeaconCountGetInt = itemBeaconCount.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.container.setVisibility(itemBeaconCountGetInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.title.setContentDescription(itemTitleGetString);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The title text comes from getCountValue; with a null item it is set to null.
            TextViewBindingAdapter.setText(this.title, itemCountValueGetString);
        }
    }
}
