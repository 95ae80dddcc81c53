/*
 * Abstract data-binding base for a layout with a container view and three included button
 * bindings. A subclass constructor passes these in, and the final fields keep them for the
 * binding's life. The bound AvLiveSimpleBarVM sits in the protected viewModel field, and
 * subclasses implement setViewModel to store it and schedule a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatOperateBaseBinding extends ViewDataBinding {
  @Bindable
  protected AvLiveSimpleBarVM viewModel;
  @NonNull
  public final View container;
  @NonNull
  public final ChatOperateButtonBaseBinding firstButton;
  @NonNull
  public final ChatOperateButtonBaseBinding secondButton;
  @NonNull
  public final ChatOperateButtonBaseBinding thirdButton;

  protected ChatOperateBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View container, ChatOperateButtonBaseBinding firstButton,
      ChatOperateButtonBaseBinding secondButton, ChatOperateButtonBaseBinding thirdButton) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.firstButton = firstButton;
    b(this.firstButton);
    this.secondButton = secondButton;
    b(this.secondButton);
    this.thirdButton = thirdButton;
    b(this.thirdButton);
  }

  /**
   * Null is accepted; the linear and relative subclasses then hand a null item to each of the
   * three buttons.
   */
  public abstract void setViewModel(
      @Nullable AvLiveSimpleBarVM viewModel);
}
