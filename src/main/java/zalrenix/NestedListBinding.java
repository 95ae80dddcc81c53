/*
 * Declares the view references and the bindable HotWordsRankPresenter for a layout that pairs a
 * RecyclerView with an included child binding. A subclass fills the final fields from mapped views
 * and implements setViewModel to store the presenter and schedule a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NestedListBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerBinding4 childBinding;
  @NonNull
  public final RecyclerView recyclerView;
  @Bindable
  protected HotWordsRankPresenter viewModel;
  
  protected NestedListBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, RecyclerBinding4 paramRecyclerBinding4, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.childBinding = paramRecyclerBinding4;
    // Marks the included child binding as contained by this one, right after the field is
    // assigned.
    setContainedBinding(this.childBinding);
    this.recyclerView = paramRecyclerView;
  }
  
  public abstract void setViewModel(@Nullable HotWordsRankPresenter paramHotWordsRankPresenter);
}
