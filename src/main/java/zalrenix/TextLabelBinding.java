/*
 * Declares the single title TextView and the bindable RankTabViewModel for a tab label layout.
 * TextLabelBindingImpl fills the view and implements setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView titleView;
  @Bindable
  protected RankTabViewModel viewModel;
  
  protected TextLabelBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleView = paramTextView;
  }
  
  /**
   * Implementations store the view model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable RankTabViewModel paramRankTabViewModel);
}
