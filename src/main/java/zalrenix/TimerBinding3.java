/*
 * Abstract data-binding base for a settings row layout. It holds final references to a container,
 * a content layout, a title text view and an icon view, and the bound item model in mItem. A
 * concrete subclass finds these views, passes them in and implements setItem to store the model
 * and schedule a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TimerBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout timerContainer;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected PushSettingItemViewModel mItem;

  protected TimerBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout timerContainer, LinearLayout contentLayout, TextView titleView,
      ImageView iconView) {
    // The local field count goes to the superclass, which sizes its observable registrations by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.timerContainer = timerContainer;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  public abstract void setItem(@Nullable PushSettingItemViewModel item);
}
