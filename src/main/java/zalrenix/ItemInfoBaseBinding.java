/*
 * Abstract binding for an info row with an icon image, a name and a description. It keeps direct
 * references to the three views and declares bindable fields. Subclasses fill those fields through
 * the three setters and copy them into the views on their next binding pass.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView iconView;

  /**
   * The three bindable fields hold the last values given to the setters. The views change only
   * when a binding pass runs, not when a field is set.
   */
  @Bindable
  protected String description;

  @Bindable
  protected String name;

  @Bindable
  protected Drawable icon;

  protected ItemInfoBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionView, TextView nameView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.nameView = nameView;
    this.iconView = iconView;
  }

  public abstract void setDescription(@Nullable String description);

  public abstract void setName(@Nullable String name);

  public abstract void setIcon(@Nullable Drawable icon);
}
