/*
 * Base for bindings that show a MultiFunctionItemViewModel with a cover image and a title.
 * Subclasses supply setViewModel, and getViewModel returns whatever was last stored, or null
 * before any model is set.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class SimpleItemBinding
  extends ViewDataBinding
{
  @NonNull
  public final AsyncImageView coverView;
  @NonNull
  public final TextView titleView;
  @Bindable
  protected MultiFunctionItemViewModel viewModel;
  
  /**
   * The title view comes before the cover view here, the reverse of the field order, so subclasses
   * must pass them in this order.
   */
  protected SimpleItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView, AsyncImageView paramAsyncImageView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleView = paramTextView;
    this.coverView = paramAsyncImageView;
  }
  
  @Nullable
  public MultiFunctionItemViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable MultiFunctionItemViewModel paramViewModel);
}
