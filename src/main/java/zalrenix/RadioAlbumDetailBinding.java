/*
 * Declares the binding for a layout bound to an AlbumDetailHeaderViewModel. It holds thirty-two
 * final fields, which are views, guidelines, barriers, a nested play-button binding and a
 * view-stub proxy, all passed in by a subclass constructor in a fixed parameter order. It also
 * holds a bindable view model that subclasses apply through setViewModel. The class contains no
 * binding logic of its own; it gives callers typed access to the inflated views.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.albumdetail.ui.DINAlterBoldTextView;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public abstract class RadioAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final View statusView;

  /**
   * Three of the image fields are AsyncImageView rather than ImageView, so callers reach them
   * through that widget's own type without a cast.
   */
  @NonNull
  public final AsyncImageView coverImage;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final AsyncImageView avatarImage;

  @NonNull
  public final DINAlterBoldTextView numberView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field is the binding of an included layout, not a plain view, and its root view is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final PlayButtonBinding playButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final MarqueeAbleTextView titleView;

  @NonNull
  public final AsyncImageView backgroundImage;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView labelView;

  /**
   * Barriers and guidelines are ConstraintLayout helpers that only position other views and draw
   * nothing themselves.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Wraps a ViewStub. The stubbed layout's views do not exist until the stub is inflated, so code
   * must not reach them before then.
   */
  @NonNull
  public final ViewStubProxy stubView;

  @NonNull
  public final TextView footerView;

  @Bindable
  protected AlbumDetailHeaderViewModel viewModel;

  /**
   * The parameter order must match the order in which the subclass casts views out of its mapped
   * array. Swapping two arguments of the same type would still compile but would bind the wrong
   * view to a field.
   */
  protected RadioAlbumDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout clickLayout, View indicatorView,
      TextView tagView, View statusView, AsyncImageView coverImage, TextView descriptionView,
      AsyncImageView avatarImage, DINAlterBoldTextView numberView, TextView nameView,
      ConstraintLayout contentLayout, PlayButtonBinding playButton, LinearLayout infoLayout,
      TextView durationView, MarqueeAbleTextView titleView, AsyncImageView backgroundImage,
      TextView countView, ImageView iconView, View shadowView, TextView labelView,
      Barrier topBarrier, Space spacer, TextView timeView, ImageView arrowView,
      Guideline startGuideline, ImageView playIcon, ImageView moreIcon, Barrier bottomBarrier,
      TextView extraView, Guideline endGuideline, ViewStubProxy stubView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.clickLayout = clickLayout;
    this.indicatorView = indicatorView;
    this.tagView = tagView;
    this.statusView = statusView;
    this.coverImage = coverImage;
    this.descriptionView = descriptionView;
    this.avatarImage = avatarImage;
    this.numberView = numberView;
    this.nameView = nameView;
    this.contentLayout = contentLayout;
    this.playButton = playButton;
    // Registers the included binding as a child, so its pending bindings are executed along with
    // this binding's. It must follow the assignment above, because it passes the field's value.
    setContainedBinding(this.playButton);
    this.infoLayout = infoLayout;
    this.durationView = durationView;
    this.titleView = titleView;
    this.backgroundImage = backgroundImage;
    this.countView = countView;
    this.iconView = iconView;
    this.shadowView = shadowView;
    this.labelView = labelView;
    this.topBarrier = topBarrier;
    this.spacer = spacer;
    this.timeView = timeView;
    this.arrowView = arrowView;
    this.startGuideline = startGuideline;
    this.playIcon = playIcon;
    this.moreIcon = moreIcon;
    this.bottomBarrier = bottomBarrier;
    this.extraView = extraView;
    this.endGuideline = endGuideline;
    this.stubView = stubView;
    this.footerView = footerView;
  }

  public abstract void setViewModel(@Nullable AlbumDetailHeaderViewModel viewModel);
}
