package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose variable is an TextCountViewModel; subclasses implement
 * setItem to mark themselves dirty.
 */
public abstract class SingleItemBinding extends ViewDataBinding {
  @Bindable protected TextCountViewModel item;

  protected SingleItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
    super(paramDataBindingComponent, paramView, paramInt);
  }
  public abstract void setItem(@Nullable TextCountViewModel paramTextCountViewModel);
  @Nullable
  public TextCountViewModel getItem() {
    return this.item;
  }
}
