/*
 * Abstract data-binding base for a bubble layout: it holds a nullable HotTagVM as the bindable
 * data variable and keeps four view references that a concrete subclass resolves from the layout
 * and passes in after the ViewDataBinding constructor has run.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BubbleBaseBinding extends ViewDataBinding {

    @Bindable
    protected HotTagVM data;
  @NonNull
  public final ImageView image;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView text;
  @NonNull
  public final TextView subtitle;

    protected BubbleBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, LinearLayout container, TextView text, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
      this.image = image;
      this.container = container;
      this.text = text;
      this.subtitle = subtitle;
  }
}
