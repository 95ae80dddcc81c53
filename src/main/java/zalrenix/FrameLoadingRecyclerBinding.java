/*
 * Declares the shared shape of bindings for a layout with a loading indicator and a list: the two
 * view references, fixed at construction, and the SettingViewModel slot that subclasses fill in
 * setViewModel. The constructor only stores the views and forwards the local field count, so each
 * subclass decides which observables it tracks.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class FrameLoadingRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLoading loading;
  @NonNull
  public final RecyclerView list;
  @Bindable
  protected SettingViewModel mViewModel;

  protected FrameLoadingRecyclerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, FrameLoading loading, RecyclerView list) {
    super(bindingComponent, root, localFieldCount);
    this.loading = loading;
    this.list = list;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
