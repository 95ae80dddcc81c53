/*
 * Binds an AnchorPagerViewModel to a page indicator and an auto-scrolling gallery, in both
 * directions. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Selection flows from selectedPosition into the indicator and the gallery. Gallery
 * scrolling flows back through two listeners: pageChangeListener copies the gallery position into
 * selectedPosition, and onIndexChanged calls selectItem.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CardItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView cover;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Holds the item last given to setItem, which may be null; subclasses read it when they push
   * values into the views.
   */
  @Bindable
  protected ProfileAlbumViewModel item;

  protected CardItemBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AsyncImageView cover, RelativeLayout container, TextView subtitle,
      ImageView badge, RelativeLayout footer) {
    super(bindingComponent, root, localFieldCount);
    this.cover = cover;
    this.container = container;
    this.subtitle = subtitle;
    this.badge = badge;
    this.footer = footer;
  }

  /**
   * The card subclass stores the item, marks it dirty and requests a rebind, so the views update
   * on the next binding pass.
   */
  public abstract void setItem(@Nullable ProfileAlbumViewModel item);
}
