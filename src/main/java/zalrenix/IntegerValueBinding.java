/*
 * Declares the binding for a layout holding one image view, with a nullable Integer as its
 * bindable variable; a subclass stores it and rebinds in setValue.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Boxed, so null is a legal value that differs from zero.
   */
  @Bindable
  protected Integer value;

  protected IntegerValueBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setValue(@Nullable Integer value);
}
