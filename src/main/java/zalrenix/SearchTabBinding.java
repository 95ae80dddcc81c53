/*
 * Declares the binding type for a layout with two checked tabs, an included rank item binding, a
 * loading view, two dividers, title, subtitle and action texts, cover and avatar images and a
 * ConstraintLayout root. It also declares a GiftSenderRankViewModel variable. The constructor
 * stores the views passed in by a subclass and ties the included binding to this one.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.common.widget.FrameLoading;

public abstract class SearchTabBinding
  extends ViewDataBinding
{
  @NonNull
  public final CheckedTextView tabLeft;
  @NonNull
  public final CheckedTextView tabRight;
  /**
   * This holds the binding of an included layout rather than a plain view, and the constructor
   * registers it as a child.
   */
  @NonNull
  public final AbstractFansRankItemBinding tabBar;
  @NonNull
  public final FrameLoading loadingView;
  @NonNull
  public final View dividerView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final AsyncImageView avatarImage;
  @NonNull
  public final TextView actionText;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final View bottomDivider;
  @Bindable
  protected GiftSenderRankViewModel viewModel;
  
  protected SearchTabBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, CheckedTextView paramCheckedTextView1, CheckedTextView paramCheckedTextView2, AbstractFansRankItemBinding paramAbstractFansRankItemBinding, FrameLoading paramFrameLoading, View paramView1, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView, AsyncImageView paramAsyncImageView, TextView paramTextView3, ConstraintLayout paramConstraintLayout, View paramView2)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.tabLeft = paramCheckedTextView1;
    this.tabRight = paramCheckedTextView2;
    this.tabBar = paramAbstractFansRankItemBinding;
    // Makes this binding the container of tabBar, so tabBar's rebind requests go through this
    // binding.
    setContainedBinding(this.tabBar);
    this.loadingView = paramFrameLoading;
    this.dividerView = paramView1;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.coverImage = paramImageView;
    this.avatarImage = paramAsyncImageView;
    this.actionText = paramTextView3;
    this.rootLayout = paramConstraintLayout;
    this.bottomDivider = paramView2;
  }
  
  public abstract void setViewModel(@Nullable GiftSenderRankViewModel paramGiftSenderRankViewModel);
}
