/*
 * Declares a divider view, a RecyclerView and the bindable RecyclerViewModel2 for a list layout.
 * RecyclerItemBinding fills these from mapped views and applies the view model's list setup.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4
  extends ViewDataBinding
{
  @NonNull
  public final View divider;
  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  protected RecyclerViewModel2 viewModel;
  
  protected RecyclerBinding4(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, View paramView1, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    // Unlike NestedListBinding, no included binding is registered here, so only the two views are
    // held.
    this.divider = paramView1;
    this.recyclerView = paramRecyclerView;
  }
  
  public abstract void setViewModel(@Nullable RecyclerViewModel2 paramRecyclerViewModel2);
}
