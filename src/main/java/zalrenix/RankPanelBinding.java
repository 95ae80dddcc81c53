/*
 * Declares the views and bindings of a panel layout: a container LinearLayout, a title TextView,
 * an included SearchGdtAdBinding header and an included NestedListBinding, plus the bindable
 * HotWordsViewModel. A subclass supplies all four references through the constructor and
 * implements setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RankPanelBinding
  extends ViewDataBinding
{
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final SearchGdtAdBinding headerBinding;
  @NonNull
  public final NestedListBinding listBinding;
  @NonNull
  public final TextView titleView;
  @Bindable
  protected HotWordsViewModel viewModel;
  
  protected RankPanelBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, SearchGdtAdBinding paramSearchGdtAdBinding, NestedListBinding paramNestedListBinding, LinearLayout paramLinearLayout, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.headerBinding = paramSearchGdtAdBinding;
    // Each included binding is registered as contained right after its field is assigned, the
    // header first and then the list. The plain views need no registration.
    setContainedBinding(this.headerBinding);
    this.listBinding = paramNestedListBinding;
    setContainedBinding(this.listBinding);
    this.container = paramLinearLayout;
    this.titleView = paramTextView;
  }
  
  public abstract void setViewModel(@Nullable HotWordsViewModel paramHotWordsViewModel);
}
