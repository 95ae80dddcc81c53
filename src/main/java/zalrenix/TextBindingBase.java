/*
 * Abstract binding base that exposes a single TextView, supplied by a subclass, as a public final
 * field so callers can reach it without a view lookup.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.TextView textView;

  protected TextBindingBase(DataBindingComponent bindingComponent, View root,
      int localFieldCount,android.widget.TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }


}
