/*
 * Abstract binding for a layout whose one bound view is a FrameLayout, exposed as frameContainer;
 * FrameContainerBindingImpl passes it in and handles rebinding.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  protected FrameContainerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }
}
