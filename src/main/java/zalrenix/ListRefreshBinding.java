/*
 * Holds the pull-to-refresh list, its container and the loading view of a list page, together with
 * a bindable HeroesPageViewModel. A subclass finds the views, hands them to the constructor and
 * implements setItem to decide which view updates a new model causes.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public abstract class ListRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RadioPullToRefreshListView listView;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final FrameLoading loadingView;
  @Bindable
  protected HeroesPageViewModel item;

  /**
   * The views must be non-null. localFieldCount is passed to the base binding for its
   * observed-field slots.
   */
  protected ListRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RadioPullToRefreshListView listView, FrameLayout container, FrameLoading loadingView) {
    super(bindingComponent, root, localFieldCount);
    this.listView = listView;
    this.container = container;
    this.loadingView = loadingView;
  }

  public abstract void setItem(@Nullable HeroesPageViewModel item);

}
