/*
 * Binds a layout whose only bound view is the root FrameLayout, with no variables and no observed
 * fields. The dirty-flag cycle still runs: invalidateAll marks a pass, hasPendingBindings reports
 * it, and executeBindings only clears the flags, so nothing is pending after one pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RadioMineHobbyActivityBinding extends FramePanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public RadioMineHobbyActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped: index 0 is the FrameLayout, passed to the base class as
        // frameRoot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioMineHobbyActivityBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // There are 0 observed local fields, so onFieldChange below has no cases and returns
        // false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough here, since executeBindings only clears the flags
                // and binds nothing.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
