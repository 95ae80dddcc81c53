/*
 * Abstract data-binding base holding a title TextView, an icon ImageView and an action TextView
 * plus a bindable BottomBarState. BuyItemBinding holds one as an included layout, passes it its
 * BottomBarState and toggles its root's visibility.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VoiceItemBinding
  extends ViewDataBinding
{
  @Bindable
  protected BottomBarState item;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView actionText;
  
  /**
   * Subclasses pass the views they found so the public final fields are set before any binding
   * pass.
   */
  protected VoiceItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconImage, TextView actionText)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionText = actionText;
  }
  
  public abstract void setItem(@Nullable BottomBarState item);
}
