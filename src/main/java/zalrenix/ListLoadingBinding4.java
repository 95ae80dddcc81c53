/*
 * Declares the two views and the bindable ScriptDetailViewModel slot of a list screen with a
 * loading indicator. The implementing subclass provides setViewModel.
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

public abstract class ListLoadingBinding4 extends ViewDataBinding {
  @NonNull
  public final RadioPullToRefreshListView listView;

  @NonNull
  public final FrameLoading loadingView;

  @Bindable
  protected ScriptDetailViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register.
   */
  protected ListLoadingBinding4(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioPullToRefreshListView listView, FrameLoading loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.loadingView = loadingView;
  }

  public abstract void setViewModel(@Nullable ScriptDetailViewModel viewModel);
}
