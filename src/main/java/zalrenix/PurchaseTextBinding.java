/*
 * Abstract data-binding base holding a title and a subtitle TextView plus a bindable VipInfoState;
 * UserMemberBinding implements setItem and fills titleText from the item's save-price text.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PurchaseTextBinding
  extends ViewDataBinding
{
  @Bindable
  protected VipInfoState item;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  
  protected PurchaseTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  
  /**
   * Implementations store the item and schedule a rebind; UserMemberBinding uses dirty bit 0x8.
   */
  public abstract void setItem(@Nullable VipInfoState item);
}
