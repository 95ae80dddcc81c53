/*
 * Binds a host layout and the input bar layout it includes. The host's view model supplies the
 * included binding's view model and also becomes the root layout's touch listener. Dirty bit 1
 * marks a new view model and bit 2 a full invalidation. Invalidation, pending checks, the
 * lifecycle owner and every binding pass are all forwarded to the included binding, which keeps
 * the two in step.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class InputBarHostBindingImpl
  extends InputBarHostBinding
{
  /**
   * There is one include under the root view at slot 0, and its binding is placed in slot 1 of the
   * mapBindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
  private long mDirtyFlags = -1L;
  @Nullable
  private final InputEditBinding inputBar;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static
  {
    sIncludes.setIncludes(0, new String[] { "radio_input_bar_layout" }, new int[] { 1 }, new int[] { R.layout.radio_input_bar_layout });
    sViewsWithIds = null;
  }
  
  public InputBarHostBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  private InputBarHostBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 means no observable slots are registered, which is why onFieldChange always returns
    // false.
    super(paramDataBindingComponent, paramView, 0, (RelativeLayout)paramArrayOfObject[0]);
    this.inputBar = ((InputEditBinding)paramArrayOfObject[1]);
    // Registers the included binding as a child, so its rebind requests go through this binding.
    setContainedBinding(this.inputBar);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    // The included binding keeps its own flags, so it must be invalidated as well.
    this.inputBar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
    }
    // This binding's own flags are checked first. Only when they are clear does the answer come
    // from the included binding.
    return this.inputBar.hasPendingBindings();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt) {
      setViewModel((GiftQuantityEditViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable GiftQuantityEditViewModel paramGiftQuantityEditViewModel)
  {
    this.viewModel = paramGiftQuantityEditViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.inputBar.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    GiftQuantityInputViewModel localGiftQuantityInputViewModel = null;
    GiftQuantityEditViewModel localGiftQuantityEditViewModel = this.viewModel;
    // getEditViewModel is called only when bit 1 or 2 is set and a view model exists. A null view
    // model gives the input bar a null view model and clears the root's touch listener.
    if (((0x3 & l) != 0L) && (localGiftQuantityEditViewModel != null)) {
      localGiftQuantityInputViewModel = localGiftQuantityEditViewModel.getEditViewModel();
    }
    if ((0x3 & l) != 0L)
    {
      this.inputBar.setViewModel(localGiftQuantityInputViewModel);
      this.rootLayout.setOnTouchListener(localGiftQuantityEditViewModel);
    }
    // This runs on every pass, even when no bits of this binding are set, so pending changes in
    // the included binding are still flushed.
    executeBindingsOn(this.inputBar);
  }
}
