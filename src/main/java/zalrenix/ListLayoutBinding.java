/*
 * Abstract binding for a layout whose one exposed view is a RadioPullToRefreshListView, with a
 * bindable ListViewModel for subclasses to push into it. The constructor only forwards the local
 * field count to ListViewBinding and stores the view.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public abstract class ListLayoutBinding extends ListViewBinding {
  @NonNull
  public final RadioPullToRefreshListView listView;
  @Bindable
  protected ListViewModel viewModel;

  protected ListLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RadioPullToRefreshListView listView
        ) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable ListViewModel ViewModel);
}
