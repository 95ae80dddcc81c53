/*
 * Base class for buy-item bindings that exposes the title bar binding, title text and action icon,
 * and holds the bindable view model. The constructor registers the title bar as a nested binding.
 * Subclasses implement setViewModel to store the model and schedule a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BuyItemBaseBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView actionIcon;
  @Bindable
  protected BuyItemData mViewModel;
  @NonNull
  public final BuyItemTitleBarBinding titleBarBinding;
  @NonNull
  public final TextView titleText;
  
  protected BuyItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BuyItemTitleBarBinding titleBarBinding, TextView titleText, ImageView actionIcon)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleBarBinding = titleBarBinding;
    // Registers the title bar binding as nested in this one, so it takes part in this binding's
    // rebinds.
    setContainedBinding(this.titleBarBinding);
    this.titleText = titleText;
    this.actionIcon = actionIcon;
  }
  
  public abstract void setViewModel(@Nullable BuyItemData viewModel);
}
