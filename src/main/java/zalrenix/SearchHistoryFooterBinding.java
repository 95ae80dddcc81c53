/*
 * Abstract binding base for a layout with a divider view and three text views, exposing them as
 * public final fields alongside a bindable FooterViewModel, while subclasses supply setViewModel
 * and the update logic.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryFooterBinding extends ViewDataBinding
{

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected FooterViewModel viewModel;

  /**
   * The int goes straight to ViewDataBinding as its count of observable registrations, and the
   * four views are stored in argument order.
   */
  protected SearchHistoryFooterBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, View paramView1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.dividerView = paramView1;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.actionText = paramTextView3;
  }

  public abstract void setViewModel(@Nullable FooterViewModel paramFooterViewModel);
}
