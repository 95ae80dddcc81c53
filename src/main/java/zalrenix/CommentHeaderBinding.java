/*
 * Holds the title view of a comment header layout and a bindable CommentCategoryViewModel.
 * Applying the view model to the view is left to a concrete subclass's setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  
  @Bindable
  protected CommentCategoryViewModel viewModel;
  
  /**
   * The single TextView argument is the only view reference and becomes titleView.
   */
  protected CommentHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView) {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleView = paramTextView;
  }
  
  /**
   * Null until a view model has been set.
   */
  @Nullable
  public CommentCategoryViewModel getViewModel() {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable CommentCategoryViewModel paramCommentHeaderViewModel);
}
