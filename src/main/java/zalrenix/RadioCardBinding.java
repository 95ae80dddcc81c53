/*
 * Abstract binding base for a card layout. A generated subclass passes every mapped view,
 * guideline and one nested binding to the constructor, which stores them in public final fields
 * for callers. The subclass also implements setViewModel to bind a MinePanelMyInfoViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class RadioCardBinding extends MinePanelBaseBinding {
  @Bindable
  protected MinePanelMyInfoViewModel viewModel;

  @NonNull
  public final TextView titleView;
  @NonNull
  public final Guideline leftGuideline;
  @NonNull
  public final AsyncImageView coverImage;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final AsyncImageView avatarImage;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView subtitleView;
  /**
   * This is a nested binding rather than a view; the constructor links it to this binding.
   */
  @NonNull
  public final MineHeaderBinding includedLayout;
  @NonNull
  public final TextView countView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final Guideline topGuideline;
  @NonNull
  public final Guideline bottomGuideline;
  @NonNull
  public final TextView descView;
  @NonNull
  public final AsyncImageView thumbImage;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final TextView extraView;

  /**
   * _localFieldCount is forwarded unchanged to the base class, where it sizes the observable
   * registrations. The view arguments come from the subclass's mapped bindings array.
   */
  protected RadioCardBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView titleView, Guideline leftGuideline,
      AsyncImageView coverImage, ImageView badgeImage, AsyncImageView avatarImage,
      TextView nameView, TextView subtitleView, MineHeaderBinding includedLayout,
      TextView countView, TextView timeView, Guideline topGuideline, Guideline bottomGuideline,
      TextView descView, AsyncImageView thumbImage, TextView tagView, TextView extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.leftGuideline = leftGuideline;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.includedLayout = includedLayout;
    // Links the included MineHeaderBinding to this binding as its container, so rebind requests
    // the included binding makes are routed through this one.
    setContainedBinding(this.includedLayout);
    this.countView = countView;
    this.timeView = timeView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.descView = descView;
    this.thumbImage = thumbImage;
    this.tagView = tagView;
    this.extraView = extraView;
  }

  /**
   * Left to the generated subclass; this base class only keeps the viewModel field.
   */
  public abstract void setViewModel(@Nullable MinePanelMyInfoViewModel ViewModel);
}
