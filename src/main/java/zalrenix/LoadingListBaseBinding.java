/*
 * Abstract base binding that holds a loading frame and a pull-to-refresh list, plus a nullable
 * AnchorListViewModel that a subclass binds to the list.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public abstract class LoadingListBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLoading loading;

  @NonNull
  public final RadioPullToRefreshListView listView;

  @Bindable
  protected AnchorListViewModel loadingState;

  protected LoadingListBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLoading loading, RadioPullToRefreshListView listView) {
    super(bindingComponent, root, localFieldCount);
    this.loading = loading;
    this.listView = listView;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; a null model binds a null
   * adapter.
   */
  public abstract void setLoadingState(@Nullable AnchorListViewModel loadingState);
}
