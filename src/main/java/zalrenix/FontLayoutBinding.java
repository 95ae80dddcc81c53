/*
 * Declares the abstract binding for a layout whose one exposed view is a header-and-footer grid,
 * plus a bindable FontListViewModel slot. A concrete subclass supplies the grid through the
 * constructor and implements setViewModel to refresh the grid from the model.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.poster.ui.GridViewWithHeaderAndFooter;

public abstract class FontLayoutBinding
  extends ViewDataBinding
{
  @NonNull
  public final GridViewWithHeaderAndFooter gridView;
  @Bindable
  protected FontListViewModel mViewModel;
  
  protected FontLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, GridViewWithHeaderAndFooter paramGridViewWithHeaderAndFooter)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.gridView = paramGridViewWithHeaderAndFooter;
  }
  
  public abstract void setViewModel(@Nullable FontListViewModel paramFontListViewModel);
}
