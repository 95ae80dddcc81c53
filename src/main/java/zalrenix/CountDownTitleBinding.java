/*
 * Base for a binding whose root holds two included child bindings and one bindable view model. The
 * constructor registers each child with setContainedBinding so that the child is rebound through
 * this parent. Subclasses implement setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CountDownTitleBinding extends ViewDataBinding {
  @NonNull
  public final IconTextBaseBinding titleLayout;

  @NonNull
  public final CountDownHeaderBindingBase countDownLayout;

  /**
   * Written by the subclass setter. getViewModel returns it as is, which may be null.
   */
  @Bindable
  protected StyleTitleVM viewModel;

  protected CountDownTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IconTextBaseBinding titleLayout,
      CountDownHeaderBindingBase countDownLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.countDownLayout = countDownLayout;
    setContainedBinding(this.countDownLayout);
  }

  @Nullable
  public StyleTitleVM getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable StyleTitleVM viewModel);
}
