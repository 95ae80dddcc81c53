/*
 * Abstract base binding that holds a bindable PageListViewModel for a screen layout. It adds no
 * views of its own and leaves setViewModel to subclasses.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
  @Bindable
  protected PageListViewModel viewModel;

  protected ScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(@Nullable PageListViewModel ViewModel);
}
