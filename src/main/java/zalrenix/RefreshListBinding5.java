/*
 * Declares the typed base for a data-binding layout made of a root frame, a pull-to-refresh list,
 * a loading view and an empty-state text, plus a bindable ScriptEntranceViewModel; a concrete
 * subclass finds these views and implements setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public abstract class RefreshListBinding5 extends ViewDataBinding
{

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLoading loadingView;

  @NonNull
  public final RadioPullToRefreshListView listView;

  @NonNull
  public final FrameLayout rootFrame;

  @Bindable
  protected ScriptEntranceViewModel viewModel;

  protected RefreshListBinding5(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, FrameLayout paramFrameLayout, RadioPullToRefreshListView paramRadioPullToRefreshListView, FrameLoading paramFrameLoading, TextView paramTextView)
  {
    // The int is the count of observable local fields the subclass will register, passed straight
    // to ViewDataBinding.
    super(paramDataBindingComponent, paramView, paramInt);
    this.rootFrame = paramFrameLayout;
    this.listView = paramRadioPullToRefreshListView;
    this.loadingView = paramFrameLoading;
    this.emptyText = paramTextView;
  }

  public abstract void setViewModel(@Nullable ScriptEntranceViewModel paramScriptEntranceViewModel);
}
