/*
 * Holds the list screen's pull-to-refresh recycler view and loading overlay together with the
 * bindable header view model, which the implementation assigns and applies.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public abstract class RefreshListBinding extends ViewDataBinding
{

  @NonNull
  public final FrameLoading loadingView;

  @NonNull
  public final RadioPullToRefreshRecycleView recyclerView;

  @Bindable
  protected NewUserActivityHeaderViewModel viewModel;

  /**
   * The recycler view comes before the loading view in the parameters.
   */
  protected RefreshListBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, RadioPullToRefreshRecycleView paramRadioPullToRefreshRecycleView, FrameLoading paramFrameLoading)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.recyclerView = paramRadioPullToRefreshRecycleView;
    this.loadingView = paramFrameLoading;
  }

  public abstract void setViewModel(@Nullable NewUserActivityHeaderViewModel paramNewUserActivityHeaderViewModel);
}
