/*
 * Abstract data-binding base that declares two @Bindable properties, a Boolean paddingEnabled and
 * a String text, for subclasses to store and bind to views; it holds no views of its own.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BindableTextBinding extends ViewDataBinding {
  // fields
  @Bindable
  protected Boolean paddingEnabled;
  @Bindable
  protected String text;

  protected BindableTextBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

}
