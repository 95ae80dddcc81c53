/*
 * Base class for the pay retain dialog binding: it holds the views found in the
 * pay_retain_dialog_layout as public final fields, the bindable PayRetainDialogViewModel, and
 * static inflate helpers. PayRetainDialogBindingImpl locates the views, passes them here and
 * performs the binding.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public abstract class PayRetainDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  // bindable
  @Bindable
  protected PayRetainDialogViewModel viewModel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView hintText;

  /**
   * The subclass has already located each view; this constructor only stores them, and
   * localFieldCount sizes the base class's table of observed fields.
   */
  protected PayRetainDialogBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout container, TextView titleText, ImageButton closeButton,
      RelativeLayout contentPanel, TextView messageText, TextView confirmText, TextView cancelText,
      TextView detailText, TextView hintText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.contentPanel = contentPanel;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.detailText = detailText;
    this.hintText = hintText;
  }

  /**
   * In PayRetainDialogBindingImpl this stores the model, marks it dirty and requests a rebind
   * instead of updating views at once.
   */
  public abstract void setViewModel(@Nullable PayRetainDialogViewModel viewModel);

  @NonNull
  public static PayRetainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayRetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and without attaching, so the caller must put the returned root
    // into a window or dialog itself, and no parent layout params apply.
    return (PayRetainDialogBinding) DataBindingUtil.<PayRetainDialogBinding>inflate(inflater, R.layout.pay_retain_dialog_layout, null, false, bindingComponent);
  }
}
