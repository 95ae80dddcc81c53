/*
 * Abstract data binding base for an item with a text view and an image view, storing a
 * BroadcastCategoryItemVM that subclasses apply through setViewModel and that getViewModel returns
 * as last set.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBaseBinding extends ViewDataBinding
{

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected BroadcastCategoryItemVM viewModel;

  /**
   * The int is passed straight to ViewDataBinding as the number of observed local fields the
   * subclass uses.
   */
  protected TextImageBaseBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView, ImageView paramImageView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.textView = paramTextView;
    this.imageView = paramImageView;
  }

  @Nullable
  public BroadcastCategoryItemVM getViewModel()
  {
    return this.viewModel;
  }

  public abstract void setViewModel(@Nullable BroadcastCategoryItemVM paramBroadcastCategoryItemVM);
}
