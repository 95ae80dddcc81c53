/*
 * Declares the abstract data-binding shape for a layout with an end-of-live text view and two
 * buttons. It holds the three views that a subclass constructor passes in, plus a bindable view
 * model whose setter each subclass must implement.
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

public abstract class LiveEndButtonsBaseBinding extends ViewDataBinding {
  /**
   * Written only by a subclass, through its setViewModel.
   */
  @Bindable
  protected AVLiveErrorPageViewModel viewModel;
  
  @NonNull
  public final TextView liveEndText;
  
  @NonNull
  public final Button primaryButton;
  
  @NonNull
  public final Button secondaryButton;
  
  protected LiveEndButtonsBaseBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, Button paramButton1, Button paramButton2, TextView paramTextView) {
    super(paramDataBindingComponent, paramView, paramInt);
    this.primaryButton = paramButton1;
    this.secondaryButton = paramButton2;
    this.liveEndText = paramTextView;
  }
  
  public abstract void setViewModel(@Nullable AVLiveErrorPageViewModel paramAVLiveErrorPageViewModel);
}
