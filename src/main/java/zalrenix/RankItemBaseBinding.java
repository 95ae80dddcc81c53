/*
 * Abstract binding for a rank item layout: it holds the root container, the title text view and a
 * bindable GiftQuantityLabelViewModel, and leaves the binding work to a subclass.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RankItemBaseBinding
  extends ViewDataBinding
{
  @NonNull
  public final LinearLayout container;
  @Bindable
  protected GiftQuantityLabelViewModel viewModel;
  @NonNull
  public final TextView titleText;
  
  protected RankItemBaseBinding(DataBindingComponent component, View view, int localFieldCount, LinearLayout container, TextView titleText)
  {
    super(component, view, localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }
  
  /**
   * RankItemBinding implements this by storing the model, marking bit 0x4 dirty and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable GiftQuantityLabelViewModel viewModel);
}
