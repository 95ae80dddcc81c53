/*
 * Base binding for a layout with an action ImageButton and a pull-to-refresh list, bound to a
 * ClickableItemViewModel. The constructor only stores the two views and receives no included
 * binding. The subclass implements setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public abstract class RefreshRecycleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton mActionButton;

  @NonNull
  public final RadioPullToRefreshRecycleView mRefreshView;

  @Bindable
  protected ClickableItemViewModel mViewModel;

  protected RefreshRecycleBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageButton actionButton,
      RadioPullToRefreshRecycleView refreshView) {
    super(bindingComponent, root, localFieldCount);
    this.mActionButton = actionButton;
    this.mRefreshView = refreshView;
  }

  public abstract void setViewModel(@Nullable ClickableItemViewModel viewModel);
}
