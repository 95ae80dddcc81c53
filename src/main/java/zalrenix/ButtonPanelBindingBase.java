/*
 * Abstract data-binding base that passes its component, root view and observed-field count to
 * ViewDataBinding.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBindingBase extends ViewDataBinding {
  /**
   * Bindable model that concrete subclasses read when binding.
   */
  @Bindable
  protected SmallAdModel viewModel;

  protected ButtonPanelBindingBase(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
