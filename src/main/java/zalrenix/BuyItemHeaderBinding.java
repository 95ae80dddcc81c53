/*
 * Base class for a bulk-buy header binding that exposes a content binding, a title bar binding and
 * an icon image, and holds a bindable BuyBulkPresenter. The constructor registers both bindings as
 * nested in this one so they take part in its rebinds.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BuyItemHeaderBinding
  extends ViewDataBinding
{
  @NonNull
  public final BulkSelectorBaseBinding contentBinding;
  @NonNull
  public final ImageView iconImage;
  @Bindable
  protected BuyBulkPresenter mViewModel;
  @NonNull
  public final BuyItemTitleBarBinding titleBarBinding;
  
  protected BuyItemHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BulkSelectorBaseBinding contentBinding, BuyItemTitleBarBinding titleBarBinding, ImageView iconImage)
  {
    super(bindingComponent, root, localFieldCount);
    this.contentBinding = contentBinding;
    setContainedBinding(this.contentBinding);
    this.titleBarBinding = titleBarBinding;
    setContainedBinding(this.titleBarBinding);
    this.iconImage = iconImage;
  }
  
  /**
   * Subclasses store the presenter and schedule the rebind.
   */
  public abstract void setViewModel(@Nullable BuyBulkPresenter viewModel);
}
