/*
 * Declares the typed base for the running-share card layout: it holds the background image, its
 * surrounding layout and the title text, and leaves setShareData to the concrete binding, which
 * stores the RunningShareViewModel in shareData and schedules a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RunningShareBinding extends ViewDataBinding
{

  @NonNull
  public final ImageView shareBackground;

  @NonNull
  public final RelativeLayout shareBgLayout;

  @NonNull
  public final TextView shareTitle;

  /**
   * Null is allowed; the concrete binding then writes null to every bound view.
   */
  @Bindable
  protected RunningShareViewModel shareData;

  protected RunningShareBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, ImageView paramImageView, RelativeLayout paramRelativeLayout, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.shareBackground = paramImageView;
    this.shareBgLayout = paramRelativeLayout;
    this.shareTitle = paramTextView;
  }

  public abstract void setShareData(@Nullable RunningShareViewModel paramRunningShareViewModel);
}
