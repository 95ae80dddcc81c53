/*
 * Binds a layout whose only view is a root LinearLayout and which has no variables and no observed
 * fields, so the binding work comes down to dirty-flag bookkeeping. The constructor reads slot 0
 * of the view array as the root and calls invalidateAll. executeBindings then only takes and
 * clears the flags.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyLinearLayoutBinding extends RadioBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public EmptyLinearLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes a slot count of 1 with no includes and no id map, so the private constructor has only
    // slot 0, the root, to read.
    this(bindingComponent, root, a(bindingComponent, root, 1, INCLUDED_LAYOUTS, VIEW_IDS));
  }
  private EmptyLinearLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this class sets. hasPendingBindings reports true until
        // executeBindings resets the flags to zero.
        mDirtyFlags = 0x1L;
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
      // The flags are read and cleared under the same lock that sets them, so a change made from
      // another thread lands in the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
