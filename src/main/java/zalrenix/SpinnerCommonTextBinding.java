/*
 * Concrete binding for the common spinner layout, with nothing to bind. It keeps one text view and
 * a dirty flag, whose only use is to report a pending rebind until the first executeBindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpinnerCommonTextBinding extends SpinnerCommonBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public SpinnerCommonTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SpinnerCommonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observable slots; the single mapped view at index 0 is both the root and the
    // text view.
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.text.setTag(null);
    setRootTag(root);
    // invalidate all pending bindings
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so the id and the value are ignored and nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flag is the only work done here; after it, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
