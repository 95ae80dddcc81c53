/*
 * Base binding for a layout with an icon image and a check box driven by one ShowGroupViewModel.
 * The constructor passes the root view and observable slot count to ViewDataBinding and keeps both
 * view references, and subclasses implement setItem to store the model and apply it.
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

public abstract class AbstractSelectItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final CheckBox mCheckBox;

  // variables
  @Bindable
  protected ShowGroupViewModel mItem;

  protected AbstractSelectItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView icon
    , CheckBox checkBox
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mIcon = icon;
    this.mCheckBox = checkBox;
  }

    public abstract void setItem(@Nullable ShowGroupViewModel item);
}
