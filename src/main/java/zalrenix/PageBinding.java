/*
 * Abstract binding for a password page with these parts: a title, a subtitle, a message, an error
 * text, a divider, a password input, a submit button and an included star-rating row. It also
 * holds a bindable password view model, set through setViewModel. The rating row is its own
 * RatingStarsBaseBinding and is registered as a contained binding, so it rebinds together with
 * this page.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.kidmode.pwd.KidModePwdBaseVM;

public abstract class PageBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RatingStarsBaseBinding ratingLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText passwordInput;

  @Bindable
  protected KidModePwdBaseVM viewModel;

  protected PageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView titleText, TextView subtitleText,
      RatingStarsBaseBinding ratingLayout, TextView errorText, View divider, TextView messageText,
      EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingLayout = ratingLayout;
    // The rating row is registered right after it is stored, so it is tied to this page before any
    // subclass code can request a rebind.
    setContainedBinding(this.ratingLayout);
    this.errorText = errorText;
    this.divider = divider;
    this.messageText = messageText;
    this.passwordInput = passwordInput;
  }

  public abstract void setViewModel(@Nullable KidModePwdBaseVM viewModel);
}
