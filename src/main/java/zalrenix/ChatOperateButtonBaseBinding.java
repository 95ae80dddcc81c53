/*
 * Abstract data-binding base for a single-button layout whose only view is an ImageView; the bound
 * BarButtonVM lives in the protected item field, and subclasses implement setItem to store it and
 * request a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatOperateButtonBaseBinding extends ViewDataBinding {
  @Bindable
  protected BarButtonVM item;
  @NonNull
  public final ImageView imageView;

  protected ChatOperateButtonBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable BarButtonVM item);
}
