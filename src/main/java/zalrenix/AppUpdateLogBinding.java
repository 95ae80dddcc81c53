/*
 * Declares the binding for a layout with one text view and one button. It exposes both views as
 * final fields and holds a bindable fragment reference that a concrete subclass applies through
 * setFragment.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.setting.AppUpdateLogViewFragment;

public abstract class AppUpdateLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView logView;

  @NonNull
  public final Button confirmButton;

  @Bindable
  protected AppUpdateLogViewFragment fragment;

  protected AppUpdateLogBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView logView, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logView = logView;
    this.confirmButton = confirmButton;
  }

  public abstract void setFragment(@Nullable AppUpdateLogViewFragment fragment);
}
