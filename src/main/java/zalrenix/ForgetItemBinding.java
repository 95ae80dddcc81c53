/*
 * Abstract binding for one list item that holds a dot view and a bindable text string. Subclasses
 * implement setText to store the string and push it into the item's text view.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ForgetItemBinding extends ViewDataBinding {
  @NonNull
  public final View dotView;

  @Bindable
  protected String text;

  protected ForgetItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View dotView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotView = dotView;
  }

  public abstract void setText(@Nullable String text);
}
