/*
 * Holds a title text and a grid view together with a bindable HeroesListViewModel item. A subclass
 * passes the views into the constructor and implements setItem to record the change.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.CustomGridView;

public abstract class ItemGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final CustomGridView gridView;
  @Bindable
  protected HeroesListViewModel item;

  protected ItemGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView titleText, CustomGridView gridView) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.gridView = gridView;
  }

  public abstract void setItem(@Nullable HeroesListViewModel item);

  /**
   * Returns the stored item, which is null until setItem has been called with a value.
   */
  @Nullable
  public HeroesListViewModel getItem() {
    return item;
  }
}
