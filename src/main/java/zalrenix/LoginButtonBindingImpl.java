/*
 * Binds the login button's click to a model: setting the model, or a full refresh, rebinds a
 * listener that forwards clicks to the model's onLoginClick. No observable fields are watched, so
 * onFieldChange always returns false. Only bit 0x1 (model set) and bit 0x2 (full refresh) are
 * used, and both fall in the single mask 0x3.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public class LoginButtonBindingImpl extends LoginButtonBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Container and icon are found by id at indices 2 and 3; the button (1) and root (0) come from
    // layout tags, which the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.login_container, 2);
    sViewsWithIds.put(R.id.login_icon, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  // listeners
  private LoginClickListener mClickListener;

  public LoginButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LoginButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, because the model is a plain variable that is never registered for
    // change callbacks.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.loginButton.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies in mask 0x3, so a full refresh re-applies the click listener.
        mDirtyFlags = 0x2L;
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
    if (24 == variableId) {
      setLoginModel((zalrenix.LoginHeaderVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLoginModel(@Nullable zalrenix.LoginHeaderVM ViewModel) {
    this.mLoginModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    LoginClickListener loginModelClickListenerGetClickEvent = null;
    zalrenix.LoginHeaderVM loginModel = mLoginModel;

    // With a null model no listener is built, and the button's click listener is cleared.
    if ((dirtyFlags & 0x3L) != 0 && loginModel != null) {
            if(mClickListener == null) {
                 mClickListener =  new LoginClickListener();
            }
            loginModelClickListenerGetClickEvent = mClickListener.setValue(loginModel);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.loginButton.setOnClickListener(loginModelClickListenerGetClickEvent);
    }
  }
  // Listener Stub Implementations
  public static class LoginClickListener implements android.view.View.OnClickListener {
    private zalrenix.LoginHeaderVM value;
    public LoginClickListener setValue(zalrenix.LoginHeaderVM value) {
      this.value = value;
      // A null return leaves the button with no listener, rather than one holding no model.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model stored at the last bind.
      this.value.onLoginClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
