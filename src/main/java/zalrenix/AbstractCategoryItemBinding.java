/*
 * Declares the base binding for a category item view. It holds the title and subtitle text views
 * and the grid found in the layout, plus the bindable view model. Storing a new model and
 * refreshing the views are left to the subclass setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.CustomGridView;

public abstract class AbstractCategoryItemBinding extends ViewDataBinding
{

  @NonNull
  public final CustomGridView gridView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected CategoryItemViewModel viewModel;

  /**
   * The int goes straight to ViewDataBinding as the number of observable fields the subclass can
   * register; the subclass must pass the mapped title, grid and subtitle views in this order.
   */
  protected AbstractCategoryItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView1, CustomGridView paramCustomGridView, TextView paramTextView2)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleView = paramTextView1;
    this.gridView = paramCustomGridView;
    this.subtitleView = paramTextView2;
  }

  @Nullable
  public CategoryItemViewModel getViewModel()
  {
    return this.viewModel;
  }

  public abstract void setViewModel(@Nullable CategoryItemViewModel paramCategoryItemViewModel);
}
