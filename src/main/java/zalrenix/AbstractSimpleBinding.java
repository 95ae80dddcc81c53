/*
 * Declares a base binding whose only binding state is a CategoryLeftMenuItemViewModel. It maps no
 * extra views and exposes the model through a getter. Storing the model and refreshing the views
 * are left to the subclass setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSimpleBinding extends ViewDataBinding
{

  @Bindable
  protected CategoryLeftMenuItemViewModel viewModel;

  protected AbstractSimpleBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt)
  {
    super(paramDataBindingComponent, paramView, paramInt);
  }

  @Nullable
  public CategoryLeftMenuItemViewModel getViewModel()
  {
    return this.viewModel;
  }

  public abstract void setViewModel(@Nullable CategoryLeftMenuItemViewModel paramCategoryLeftMenuItemViewModel);
}
