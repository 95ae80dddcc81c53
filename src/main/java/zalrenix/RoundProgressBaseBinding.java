/*
 * Declares the abstract binding shape for a round progress layout. It keeps the progress bar
 * passed in by a subclass and a bindable GiftContinueController that subclasses set through
 * setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.RoundProgressBar;

public abstract class RoundProgressBaseBinding extends ViewDataBinding {
  /**
   * Written only by a subclass's setViewModel.
   */
  @Bindable
  protected GiftContinueController viewModel;
  
  @NonNull
  public final RoundProgressBar progressBar;
  
  protected RoundProgressBaseBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, RoundProgressBar paramRoundProgressBar) {
    super(paramDataBindingComponent, paramView, paramInt);
    this.progressBar = paramRoundProgressBar;
  }
  
  public abstract void setViewModel(@Nullable GiftContinueController paramGiftContinueController);
}
