/*
 * Abstract base for bindings driven by a single CategoryItemViewModel4 in the bindable viewModel
 * field; DetailItemBinding implements setViewModel by storing the model, setting a dirty bit and
 * requesting a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBindingBase extends ViewDataBinding
{

  @Bindable
  protected CategoryItemViewModel4 viewModel;

  protected TextCardBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt)
  {
    super(paramDataBindingComponent, paramView, paramInt);
  }

  public abstract void setViewModel(@Nullable CategoryItemViewModel4 paramCategoryItemViewModel4);
}
