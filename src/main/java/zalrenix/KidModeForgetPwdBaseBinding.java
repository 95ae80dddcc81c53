/*
 * Abstract binding for a forgot-password screen with a content text, a forget button, a dot view
 * and a bindable fragment. Subclasses implement setFragment, and the concrete subclass routes the
 * button's clicks to that fragment.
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

import com.tencent.radio.kidmode.pwd.KidModeForgetPwdFragment;

public abstract class KidModeForgetPwdBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button forgetButton;

  @NonNull
  public final View dotView;

  /**
   * Stays null until setFragment is called. While it is null, the concrete binding leaves the
   * forget button with no click listener.
   */
  @Bindable
  protected KidModeForgetPwdFragment fragment;

  protected KidModeForgetPwdBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView contentText, Button forgetButton, View dotView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.forgetButton = forgetButton;
    this.dotView = dotView;
  }

  public abstract void setFragment(@Nullable KidModeForgetPwdFragment fragment);
}
