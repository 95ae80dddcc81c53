/*
 * Abstract data-binding base storing one TextLimitViewModel in the bindable item field; subclasses
 * implement setItem, and getItem returns the field, null until it is set.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings of an TextLimitViewModel; subclasses implement setItem.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @Bindable protected TextLimitViewModel item;

  protected HeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
    super(paramDataBindingComponent, paramView, paramInt);
  }
  /**
   * Implementations must assign item themselves, since this class never writes it.
   */
  public abstract void setItem(@Nullable TextLimitViewModel paramTextLimitViewModel);
  @Nullable
  public TextLimitViewModel getItem() {
    return this.item;
  }
}
