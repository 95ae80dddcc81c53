/*
 * Binds a layout whose one mapped view is a LinearLayout root, with no variables and no observed
 * fields. Its single dirty bit only marks that a rebind is pending: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without changing
 * any view.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UgcLinearRootBinding extends BaseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sparseIntArray = null;

    @NonNull
    private final LinearLayout linearRoot;

    private long dirtyFlags;

    public UgcLinearRootBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // One view is mapped, with no included layouts and no id map, so bindings holds only the
        // root at index 0.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 1, includedLayouts, sparseIntArray));
    }

    private UgcLinearRootBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0);
        // -1 marks every bit dirty until invalidateAll below replaces it with the single 0x1 bit.
        this.dirtyFlags = -1L;
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
