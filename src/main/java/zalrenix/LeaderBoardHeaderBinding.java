/*
 * Abstract base for a leaderboard header binding. It holds the header's views as final fields:
 * title, name, count and description texts, avatar and background images, a divider and two
 * guidelines. It also holds one bindable item variable. Subclasses implement setInfo to store the
 * item and refresh the views, and getInfo returns whatever was stored last.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class LeaderBoardHeaderBinding extends ViewDataBinding
{

  @NonNull
  public final AsyncImageView avatarView;

  @NonNull
  public final AsyncImageView backgroundView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final View dividerView;

  /**
   * Null until setInfo stores an item, or after null has been stored.
   */
  @Bindable
  protected GiftSenderRankItemVM info;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The arguments follow the subclass's mapped-view order, not the field declaration order;
   * paramInt is the observable slot count passed on to ViewDataBinding.
   */
  protected LeaderBoardHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView1, Guideline paramGuideline1, AsyncImageView paramAsyncImageView1, TextView paramTextView2, TextView paramTextView3, View paramView1, AsyncImageView paramAsyncImageView2, TextView paramTextView4, Guideline paramGuideline2)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleView = paramTextView1;
    this.topGuideline = paramGuideline1;
    this.avatarView = paramAsyncImageView1;
    this.nameView = paramTextView2;
    this.countView = paramTextView3;
    this.dividerView = paramView1;
    this.backgroundView = paramAsyncImageView2;
    this.descView = paramTextView4;
    this.bottomGuideline = paramGuideline2;
  }

  @Nullable
  public GiftSenderRankItemVM getInfo()
  {
    return this.info;
  }

  public abstract void setInfo(@Nullable GiftSenderRankItemVM paramGiftSenderRankItemVM);
}
