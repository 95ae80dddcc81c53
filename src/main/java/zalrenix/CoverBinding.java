/*
 * Abstract data-binding base for a cover card layout. It holds final references to a cover image,
 * its container, a title, a content layout and a badge image, and the bound view model in mItem. A
 * concrete subclass passes in the views it found and implements setItem to store the model and
 * schedule a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected QqMemberGuideVM mItem;

  protected CoverBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, FrameLayout coverContainer, TextView titleView,
      RelativeLayout contentLayout, ImageView badgeImage) {
    // The local field count goes straight to the superclass, which sizes its observable
    // registrations by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.coverContainer = coverContainer;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.badgeImage = badgeImage;
  }

  public abstract void setItem(@Nullable QqMemberGuideVM item);
}
