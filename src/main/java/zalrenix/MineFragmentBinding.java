/*
 * Base binding for a layout whose content is an included RecyclerViewBinding2. The constructor
 * stores that binding and passes it to b. The subclass implements setViewModel to bind a
 * RecentHistoryViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerViewBinding2 mDisplayLayout;

  @Bindable
  protected RecentHistoryViewModel mViewModel;

  protected MineFragmentBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RecyclerViewBinding2 displayLayout) {
    super(bindingComponent, root, localFieldCount);
    this.mDisplayLayout = displayLayout;
    b(this.mDisplayLayout);
  }

  public abstract void setViewModel(@Nullable RecentHistoryViewModel viewModel);
}
