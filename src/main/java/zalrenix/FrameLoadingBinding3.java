/*
 * Abstract base for a binding that holds a loading view. It exposes that view as a public final
 * field and keeps a bindable MineRecentViewModel, which subclasses fill through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLoadingBinding3 extends ViewDataBinding {
  @NonNull
  public final com.tencent.radio.common.widget.FrameLoading loadingView;
  @Bindable
  protected MineRecentViewModel viewModel;

  protected FrameLoadingBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.tencent.radio.common.widget.FrameLoading loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }
  public abstract void setViewModel(@Nullable MineRecentViewModel viewModel);
}
