/*
 * Abstract binding for a layout whose child LengthLimitTextView is exposed as textView, with a
 * bindable LyricCaptureViewModel and a setViewModel method that a concrete binding implements.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.ugc.record.widget.LengthLimitTextView;

public abstract class LengthLimitBinding extends ViewDataBinding
{

  @Bindable
  protected LyricCaptureViewModel viewModel;

  @NonNull
  public final LengthLimitTextView textView;

  /**
   * paramInt is the observable field count passed through to ViewDataBinding.
   */
  protected LengthLimitBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, LengthLimitTextView paramLengthLimitTextView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.textView = paramLengthLimitTextView;
  }

  public abstract void setViewModel(@Nullable LyricCaptureViewModel paramLyricCaptureViewModel);
}
