/*
 * Abstract base for a data-binding class that exposes an icon ImageView, a badge ImageView and a
 * RelativeLayout, and holds a LoginGiftViewModel. A subclass passes in the views it has mapped
 * from the layout and implements setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RoseTaskBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final ImageView badgeView;
  @Bindable
  protected LoginGiftViewModel mViewModel;

  protected RoseTaskBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView IconView, RelativeLayout RootLayout, ImageView BadgeView) {
      super(bindingComponent, root, localFieldCount);
      this.iconView = IconView;
      this.rootLayout = RootLayout;
      this.badgeView = BadgeView;
  }
  public abstract void setViewModel(@Nullable LoginGiftViewModel ViewModel);
}
