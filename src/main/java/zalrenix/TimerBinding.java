/*
 * Holds the timer row's views, namely two images, two dividers and hour, minute and second
 * TimerViews, along with the bindable RuleViewHolder it is bound to. The concrete subclass
 * implements setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.useractivity.view.TimerView;

public abstract class TimerBinding extends ViewDataBinding
{

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final TimerView timerHour;

  @NonNull
  public final TimerView timerMinute;

  @NonNull
  public final TimerView timerSecond;

  @Bindable
  protected NewUserActivityAdapter.RuleViewHolder viewModel;

  /**
   * The parameter order differs from the field order: images, then dividers, then hour, minute and
   * second timers.
   */
  protected TimerBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, View paramView1, View paramView2, TimerView paramTimerView1, TimerView paramTimerView2, TimerView paramTimerView3)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.ivFirst = paramImageView1;
    this.ivSecond = paramImageView2;
    this.dividerLeft = paramView1;
    this.dividerRight = paramView2;
    this.timerHour = paramTimerView1;
    this.timerMinute = paramTimerView2;
    this.timerSecond = paramTimerView3;
  }

  /**
   * Returns null until setViewModel has stored a holder, or after a null has been stored.
   */
  @Nullable
  public NewUserActivityAdapter.RuleViewHolder getViewModel()
  {
    return this.viewModel;
  }

  public abstract void setViewModel(@Nullable NewUserActivityAdapter.RuleViewHolder paramRuleViewHolder);
}
