/*
 * Abstract base for the grid-pager binding: it holds the bound ExtendGridViewPager and the current
 * GiftGridViewModel, and GridPagerBinding supplies setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.gridviewpager.ExtendGridViewPager;

/**
 * Base class for a abstract data binding implementation
 *
 */
public abstract class GridPagerBindingBase extends ViewDataBinding {
  @NonNull
  public final ExtendGridViewPager mGridPager;

  @Bindable
  protected GiftGridViewModel mViewModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers, seven in
   * GridPagerBinding.
   */
  protected GridPagerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ExtendGridViewPager gridPager) {
    super(bindingComponent, root, localFieldCount);
    this.mGridPager = gridPager;
  }

  public abstract void setViewModel(@Nullable GiftGridViewModel viewModel);
}
