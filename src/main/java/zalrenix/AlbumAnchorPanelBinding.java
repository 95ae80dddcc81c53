/*
 * Declares typed handles for the views of the player album-anchor panel layout and one bindable
 * PlayerAlbumAnchorPanelViewModel; a subclass implements setModel and the update logic. The static
 * inflate methods inflate R.layout.player_album_anchor_panel_layout through DataBindingUtil and
 * cast the result, so that layout must resolve to a subclass of this type. The constructor stores
 * each view as the subclass passes it in. It also registers the nested radioStyleBinding as a
 * contained binding.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class AlbumAnchorPanelBinding extends ViewDataBinding {
  @NonNull
  public final View contentBackground;

  @NonNull
  public final View headBackground;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final TextView anchorDesc;

  @NonNull
  public final FrameLayout anchorDescPanel;

  @NonNull
  public final RelativeLayout anchorHeadInfo;

  @NonNull
  public final AsyncImageView anchorHeadImage;

  @NonNull
  public final TextView anchorNickname;

  /**
   * Binding of an included layout rather than a plain view; the constructor ties it to this
   * binding with setContainedBinding.
   */
  @NonNull
  public final PictureTextRightBindingBase radioStyleBinding;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView anchorFansCount;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView anchorDetailLink;

  /**
   * Written only by subclass code and read there when views are refreshed; this class never
   * assigns it, so it stays null until a subclass does.
   */
  @Bindable
  protected PlayerAlbumAnchorPanelViewModel model;

  protected AlbumAnchorPanelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View contentBackground, View headBackground, TextView albumTitle,
      TextView anchorName, TextView anchorDesc, FrameLayout anchorDescPanel,
      RelativeLayout anchorHeadInfo, AsyncImageView anchorHeadImage, TextView anchorNickname,
      PictureTextRightBindingBase radioStyleBinding, View dividerLine, TextView anchorFansCount,
      TextView followButton, TextView anchorDetailLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBackground = contentBackground;
    this.headBackground = headBackground;
    this.albumTitle = albumTitle;
    this.anchorName = anchorName;
    this.anchorDesc = anchorDesc;
    this.anchorDescPanel = anchorDescPanel;
    this.anchorHeadInfo = anchorHeadInfo;
    this.anchorHeadImage = anchorHeadImage;
    this.anchorNickname = anchorNickname;
    this.radioStyleBinding = radioStyleBinding;
    // Registers the included layout's binding with this binding as its container.
    setContainedBinding(this.radioStyleBinding);;
    this.dividerLine = dividerLine;
    this.anchorFansCount = anchorFansCount;
    this.followButton = followButton;
    this.anchorDetailLink = anchorDetailLink;
  }

  public abstract void setModel(@Nullable PlayerAlbumAnchorPanelViewModel model);

  @NonNull
  public static AlbumAnchorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers that pass no component share
    // the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumAnchorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if DataBindingUtil maps this layout to a subclass of
    // AlbumAnchorPanelBinding; root and attachToRoot behave as in LayoutInflater.inflate.
    return (AlbumAnchorPanelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.player_album_anchor_panel_layout, root, attachToRoot, bindingComponent);
  }
}
