/*
 * Binds a LivingRoomGroupViewModel to a ConstraintLayout row holding two included ItemViewBinding
 * children and a Space. Setters and observable callbacks only OR bits into dirtyFlags under the
 * instance lock and request a rebind; executeBindings later takes and clears the bits and updates
 * just the parts whose bits are set. The model's first and second items go to the left and right
 * children, firstVisibility feeds bindMarginTop and secondVisibility feeds bindMarginBottom. Child
 * bindings are invalidated, checked, given the lifecycle owner and executed together with this
 * one.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioStyleLivingRoomBinding
extends RadioStyleLivingRoomBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Bit map: 1 secondVisibility changed, 2 firstVisibility changed, 4 and 8 a child binding
     * changed, 16 setData, 32 invalidateAll; it starts at -1 and the constructor's invalidateAll
     * replaces it with 32.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 (the root) includes two copies of the row layout whose bindings land at slots 1
        // and 2 of the mapped array; space1 lands at slot 3, so mapBindings returns four entries.
        includedLayouts.setIncludes(0, new String[]{"radio_style_living_room_in_row", "radio_style_living_room_in_row"}, new int[]{1, 2}, new int[]{R.layout.radio_style_living_room_in_row, R.layout.radio_style_living_room_in_row});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.space1, 3);
    }

    public RadioStyleLivingRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RadioStyleLivingRoomBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private RadioStyleLivingRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become leftInfo and rightInfo and slot 3 the spacer; the count 4 sizes the
        // observable registration slots that onFieldChange dispatches on.
        super(bindingComponent, root, 4, (ItemViewBinding)bindings[1], (ItemViewBinding)bindings[2], (Space)bindings[3]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            this.dirtyFlags = 32;
        }
        this.leftInfo.invalidateAll();
        this.rightInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so a flush of this binding does not skip child
        // updates.
        if (this.leftInfo.hasPendingBindings()) {
            return true;
        }
        if (this.rightInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id is ignored and reported as false.
        if (24 == variableId) {
            this.setData((LivingRoomGroupViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable LivingRoomGroupViewModel Data) {
        this.data = Data;
        Object localObject1 = this;
        synchronized (localObject1) {
            // Bit 16 satisfies every mask in executeBindings (48, 49, 50), so a new model
            // refreshes both children and both margins.
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftInfo.setLifecycleOwner(lifecycleOwner);
        this.rightInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateRegistration slots used for secondVisibility and
        // firstVisibility in executeBindings; fieldId 0 means the whole observable changed.
        switch (localFieldId) {
            case 0: {
                return this.onChangeBottomValue((ObservableInt)object, fieldId);
            }
            case 1: {
                return this.onChangeTopValue((ObservableInt)object, fieldId);
            }
            case 2: {
                return this.onChangeLeftInfo((ItemViewBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeRightInfo((ItemViewBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeBottomValue(ObservableInt DataBottomValue, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopValue(ObservableInt DataTopValue, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeftInfo(ItemViewBinding leftInfo, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRightInfo(ItemViewBinding rightInfo, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Object object = this;
        synchronized (object) {
            // Flags are copied and cleared under the lock and the views are updated outside it, so
            // a change arriving mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LivingRoomViewModel leftItem = null;
        ObservableInt DataBottomValue = null;
        int topValueGet = 0;
        int bottomValueGet = 0;
        LivingRoomViewModel rightItem = null;
        LivingRoomGroupViewModel data = this.data;
        // 51 is 1|2|16|32. Example: only secondVisibility changed, so dirtyFlags is 1; 51&1 is set
        // while 48&1 and 50&1 are zero, so only the bottom margin is reread and rebound.
        if ((51 & dirtyFlags) != 0) {
            if ((dirtyFlags & 48) != 0 && data != null) {
                leftItem = data.getFirstItem();
                rightItem = data.getSecondItem();
            }
            if ((dirtyFlags & 49) != 0) {
                if (data != null) {
                    DataBottomValue = data.secondVisibility;
                }
                // Re-registering slot 0 moves the listener to the current model's ObservableInt,
                // or drops it when data is null, in which case the bottom margin gets 0.
                this.updateRegistration(0, DataBottomValue);
                if (DataBottomValue != null) {
                    bottomValueGet = DataBottomValue.get();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableInt DataTopValue = data != null ? data.firstVisibility : null;
                this.updateRegistration(1, DataTopValue);
                if (DataTopValue != null) {
                    topValueGet = DataTopValue.get();
                }
            }
        } else {
            rightItem = null;
            bottomValueGet = 0;
        }
        // Children are reassigned only on setData or invalidateAll, not when a visibility value
        // changes.
        if ((48 & dirtyFlags) != 0) {
            this.leftInfo.setViewModel(leftItem);
            this.rightInfo.setViewModel(rightItem);
        }
        if ((50 & dirtyFlags) != 0) {
            ViewBindings.bindMarginTop(this.rootLayout, topValueGet);
        }
        if ((dirtyFlags & 49) != 0) {
            ViewBindings.bindMarginBottom(this.rootLayout, bottomValueGet);
        }
        // Child bindings run in this same pass, right after receiving their models.
        RadioStyleLivingRoomBinding.executeBindingsOn(this.leftInfo);
        RadioStyleLivingRoomBinding.executeBindingsOn(this.rightInfo);
    }
}
