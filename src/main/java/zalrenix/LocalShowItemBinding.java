/*
 * Holds the views of a share list row (two layout areas, a divider line, an icon, and title and
 * description texts) along with a bindable ShowShareViewModel. A subclass looks the views up,
 * passes them to the constructor to keep in public final fields, and implements setItem.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LocalShowItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentArea;
  @NonNull
  public final LinearLayout centerArea;
  @NonNull
  public final View line;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView descText;
  @Bindable
  protected ShowShareViewModel item;

  /**
   * localFieldCount goes to the base binding. All six views must be non-null.
   */
  protected LocalShowItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout contentArea, LinearLayout centerArea, View line,
      ImageView icon, TextView titleText, TextView descText) {
    super(bindingComponent, root, localFieldCount);
    this.contentArea = contentArea;
    this.centerArea = centerArea;
    this.line = line;
    this.icon = icon;
    this.titleText = titleText;
    this.descText = descText;
  }

  public abstract void setItem(@Nullable ShowShareViewModel item);

}
