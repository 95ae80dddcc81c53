/*
 * Base binding for a layout with an icon image and a check box bound to one ShowGroupViewModel
 * held in the bindable item field. The constructor passes the root and slot count to
 * ViewDataBinding, and subclasses implement setItem to store and apply the model. getItem returns
 * whatever was last stored, or null before any setItem.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSelectShowBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckBox checkBox;

  // variables
  @Bindable
  protected ShowGroupViewModel item;

  protected AbstractSelectShowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView icon
    , CheckBox checkBox
  ) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.checkBox = checkBox;
  }

  @Nullable
  public ShowGroupViewModel getItem() {
    return this.item;
  }

    public abstract void setItem(@Nullable ShowGroupViewModel item);
}
