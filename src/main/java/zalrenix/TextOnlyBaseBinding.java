/*
 * Abstract data binding base for a single text view bound to a CategoryFilterItemViewModel;
 * subclasses implement setViewModel, and getViewModel returns the value last stored in the
 * bindable field.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBaseBinding extends ViewDataBinding
{

  @NonNull
  public final TextView textView;

  @Bindable
  protected CategoryFilterItemViewModel viewModel;

  /**
   * The int goes straight to ViewDataBinding as the subclass's count of observed local fields.
   */
  protected TextOnlyBaseBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.textView = paramTextView;
  }

  @Nullable
  public CategoryFilterItemViewModel getViewModel()
  {
    return this.viewModel;
  }

  public abstract void setViewModel(@Nullable CategoryFilterItemViewModel paramCategoryFilterItemViewModel);
}
