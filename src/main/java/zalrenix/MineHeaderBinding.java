/*
 * Abstract binding that exposes a badge ImageView and a LinearLayout container and holds a
 * bindable LevelBadgeViewModel; subclasses implement setItemModel to supply itemModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MineHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected LevelBadgeViewModel itemModel;

  protected MineHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.container = container;
  }

  /**
   * Accepts null; what a null model shows depends on the implementing subclass.
   */
  public abstract void setItemModel(@Nullable LevelBadgeViewModel itemModel);
}
