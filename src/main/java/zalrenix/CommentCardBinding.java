/*
 * Holds the views of a comment card layout, all fixed at construction and marked non-null. It also
 * holds a bindable CommentCardViewModel, which concrete subclasses store and apply through
 * setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CommentCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;
  
  @NonNull
  public final TextView commentCountView;
  
  @NonNull
  public final AsyncImageView coverView;
  
  @NonNull
  public final AsyncImageView headerImageView;
  
  @NonNull
  public final ImageView likeIconView;
  
  @NonNull
  public final TextView nameView;
  
  @NonNull
  public final TextView contentView;
  
  @NonNull
  public final RatingBar ratingBar;
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final TextView scoreView;
  
  /**
   * Read back through getViewModel. It stays null until a view model is assigned.
   */
  @Bindable
  protected CommentCardViewModel viewModel;
  
  /**
   * Arguments match fields by position, not by field order. The first TextView becomes nameView,
   * the second contentView, the third commentCountView and the fourth scoreView, so reordering
   * parameters silently swaps views. The first three values pass unchanged to the ViewDataBinding
   * constructor.
   */
  protected CommentCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView1, TextView paramTextView2, TextView paramTextView3, RatingBar paramRatingBar, TextView paramTextView4, AsyncImageView paramAsyncImageView1, ConstraintLayout paramConstraintLayout, ImageView paramImageView2, AsyncImageView paramAsyncImageView2) {
    super(paramDataBindingComponent, paramView, paramInt);
    this.nameView = paramTextView1;
    this.avatarView = paramImageView1;
    this.contentView = paramTextView2;
    this.commentCountView = paramTextView3;
    this.ratingBar = paramRatingBar;
    this.scoreView = paramTextView4;
    this.coverView = paramAsyncImageView1;
    this.rootLayout = paramConstraintLayout;
    this.likeIconView = paramImageView2;
    this.headerImageView = paramAsyncImageView2;
  }
  
  /**
   * Returns null when no view model has been set yet.
   */
  @Nullable
  public CommentCardViewModel getViewModel() {
    return this.viewModel;
  }
  
  public abstract void setViewModel(@Nullable CommentCardViewModel paramCommentCardViewModel);
}
