/*
 * Keeps the confirm button and the container in step with a GiftQuantityInputViewModel. Each
 * observable the model exposes has its own slot and dirty bit, so a change to the button text, the
 * edit-text visibility or the enabled flag refreshes only the views that depend on it. Setting a
 * new model or forcing a full rebind refreshes all of them. b() snapshots and clears mDirtyFlags
 * under the lock, reads and re-registers the observables it needs, then writes the views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;

public class InputEditBindingImpl extends InputEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the edit text is looked up by id, into slot 2; slot 0 is the root container and
        // slot 1 is the confirm button.
        sViewsWithIds.put(R.id.input_edit_text, 2);
    }
    // bit 0: button text, bit 1: edit text visibility, bit 2: enabled flag, bit 3: vm, bit 4: full rebind
    private long mDirtyFlags = -1L;

    public InputEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InputEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are used: 0 for the button text, 1 for the edit-text visibility
        // and 2 for the enabled flag, matching the updateRegistration indices in b().
        super(bindingComponent, root, 3
            , (ExtendEditText) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone is enough because every mask in b() (0x18, 0x19, 0x1a, 0x1c)
                // includes 0x10.
                mDirtyFlags = 16L;
        }
        c();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((GiftQuantityInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GiftQuantityInputViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 3 is also in every view mask, so a new model refreshes the listener, text,
            // visibility and enabled state together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.c();
        }
    /**
     * Each handler sets its dirty bit only for field id 0, the id that ObservableField,
     * ObservableInt and ObservableBoolean report when their value is set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeButtonText((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeEditTextVisibility((ObservableInt) object, fieldId);
        case 2 :
            return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonText(ObservableField<String> ButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTextVisibility(ObservableInt EditTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmButtonText = null;
        String vmButtonTextGet = null;
        View.OnClickListener vmClickListener = null;
        ObservableInt vmEditTextVisibility = null;
        boolean vmEnabledFlagGet = false;
        ObservableBoolean vmEnabledFlag = null;
        int vmEditTextVisibilityGet = 0;
        GiftQuantityInputViewModel vm = mVm;

        // Mask 0x1f covers all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The click listener comes from a plain getter, not an observable, so only bits 3 and
            // 4 (0x18) reload it.
            if ((dirtyFlags & 0x18L) != 0 && vm != null) {
                vmClickListener = vm.getClickListener();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    vmButtonText = vm.getButtonText();
                }
                // A null model registers null, which drops the old listener on slot 0 and leaves
                // the text null.
                updateRegistration(0, vmButtonText);

                if (vmButtonText != null) {
                    vmButtonTextGet = vmButtonText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    vmEditTextVisibility = vm.getEditTextVisibility();
                }
                updateRegistration(1, vmEditTextVisibility);

                if (vmEditTextVisibility != null) {
                    vmEditTextVisibilityGet = vmEditTextVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    vmEnabledFlag = vm.getEnabledFlag();
                }
                updateRegistration(2, vmEnabledFlag);

                if (vmEnabledFlag != null) {
                    vmEnabledFlagGet = vmEnabledFlag.get();
                }
            }
        }
        // With a null model the visibility stays 0, which is View.VISIBLE, so the container is
        // shown.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.container.setVisibility(vmEditTextVisibilityGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.confirmButton.setOnClickListener(vmClickListener);
        }
        // Example: flipping only the enabled flag gives 0x4. Since 0x4 & 0x1c is nonzero,
        // setEnabled runs; 0x4 & 0x19 and 0x4 & 0x18 are zero, so the text and listener are left
        // alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.confirmButton.setEnabled(vmEnabledFlagGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, vmButtonTextGet);
        }
    }
}
