/*
 * Declares typed handles for the views of the album-collect panel layout and one bindable
 * PlayerAlbumCollectViewModel; a subclass supplies setModel and the binding logic. The constructor
 * only stores the views it is handed, with no nested bindings to register. The inflate overloads
 * inflate R.layout.player_album_collect_panel_layout via DataBindingUtil and cast the result,
 * which requires that layout to map to a subclass of this type.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class AlbumCollectPanelBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView coverImage;

  @NonNull
  public final AsyncImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView actionText;

  /**
   * This class never writes the field; it stays null until subclass code assigns it.
   */
  @Bindable
  protected PlayerAlbumCollectViewModel model;

  protected AlbumCollectPanelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AsyncImageView coverImage, AsyncImageView backgroundImage,
      TextView titleText, TextView subTitleText, TextView descText, View dividerView,
      Guideline guideline, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.descText = descText;
    this.dividerView = dividerView;
    this.guideline = guideline;
    this.actionText = actionText;
  }

  public abstract void setModel(@Nullable PlayerAlbumCollectViewModel model);

  @NonNull
  public static AlbumCollectPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that pass none share whatever component
    // the app set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlbumCollectPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot are handed to DataBindingUtil.inflate and behave as in
    // LayoutInflater.inflate.
    return (AlbumCollectPanelBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.player_album_collect_panel_layout, root, attachToRoot, bindingComponent);
  }
}
