/*
 * Declares the dialog binding's background image, close and confirm image buttons, and bindable
 * dialog controller, and inflates the new-user activity dialog layout into it. Both inflate
 * methods end in DataBindingUtil.inflate with no parent and no attach, so the caller must add the
 * root view itself; the one-argument form uses the default binding component.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class NewUserActivityDialogBinding extends ViewDataBinding
{

  @NonNull
  public final AsyncImageView backgroundImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView confirmButton;

  /**
   * Written by setViewModel in the implementation, which reads it in executeBindings and when
   * routing button clicks.
   */
  @Bindable
  protected NewUserActivityDialogController viewModel;

  /**
   * paramInt is the number of observable slots handed to ViewDataBinding.
   */
  protected NewUserActivityDialogBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, AsyncImageView paramAsyncImageView, ImageView paramImageView1, ImageView paramImageView2)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.backgroundImage = paramAsyncImageView;
    this.closeButton = paramImageView1;
    this.confirmButton = paramImageView2;
  }

  @NonNull
  public static NewUserActivityDialogBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewUserActivityDialogBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // With a null parent and attachToParent false, the root is not added to any view group; the
    // cast relies on this layout mapping to a subclass of this binding.
    ViewDataBinding localViewDataBinding = DataBindingUtil.inflate(paramLayoutInflater, R.layout.new_user_activity_dialog_layout, null, false, paramDataBindingComponent);
    return (NewUserActivityDialogBinding)localViewDataBinding;
  }

  public abstract void setViewModel(@Nullable NewUserActivityDialogController paramNewUserActivityDialogController);
}
