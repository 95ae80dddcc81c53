/*
 * Declares the binding type for a layout whose root is a RelativeLayout, with a
 * GiftQuantityEditViewModel variable that subclasses must set.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InputBarHostBinding
  extends ViewDataBinding
{
  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * Stored by InputBarHostBindingImpl.setViewModel and read on each binding pass.
   */
  @Bindable
  protected GiftQuantityEditViewModel viewModel;
  
  protected InputBarHostBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, RelativeLayout paramRelativeLayout)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.rootLayout = paramRelativeLayout;
  }
  
  public abstract void setViewModel(@Nullable GiftQuantityEditViewModel paramGiftQuantityEditViewModel);
}
