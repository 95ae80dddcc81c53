/*
 * Declares the binding for one row of the updated-album list. It holds the row's text views, cover
 * image and divider together with two bindable inputs: the row's UpdatedAlbumItem and the shared
 * UpdatedAlbumViewModel. The concrete subclass fills the views from the item and routes clicks to
 * the view model. Rows are created through the inflate methods, which load the row layout via
 * DataBindingUtil.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.mine.updated.UpdatedAlbumViewModel;

public abstract class UpdatedAlbumItemBinding extends ViewDataBinding {


  @NonNull
  public final TextView author;

  @NonNull
  public final AsyncImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView desc;

  @Bindable
  protected UpdatedAlbumItem item;

  @Bindable
  protected UpdatedAlbumViewModel viewModel;

  /**
   * Each view argument is cast from the subclass's mapped array. The order here differs from the
   * array order, so those casts must follow this parameter list.
   */
  protected UpdatedAlbumItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView author, AsyncImageView cover, TextView title
      , TextView subtitle, View divider, TextView updateTime, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.updateTime = updateTime;
    this.desc = desc;
  }

  public abstract void setViewModel(@Nullable UpdatedAlbumViewModel viewModel);

  public abstract void setItem(@Nullable UpdatedAlbumItem item);

  @NonNull
  public static UpdatedAlbumItemBinding inflate(@NonNull LayoutInflater
          inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Same as the four-argument form, using the default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdatedAlbumItemBinding inflate(@NonNull LayoutInflater
          inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable DataBindingComponent component) {
    return (UpdatedAlbumItemBinding)DataBindingUtil.inflate(inflater, R.layout.radio_new_mine_updated_album_item, parent, attachToParent, component);
  }
}
