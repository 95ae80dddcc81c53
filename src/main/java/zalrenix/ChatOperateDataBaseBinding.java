/*
 * Abstract data-binding base with no mapped views beyond the root; it holds an
 * AVLiveViewerCountViewModel in the protected data field, which subclasses assign through setData.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatOperateDataBaseBinding extends ViewDataBinding {
  @Bindable
  protected AVLiveViewerCountViewModel data;

  protected ChatOperateDataBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setData(
      @Nullable AVLiveViewerCountViewModel data);
}
