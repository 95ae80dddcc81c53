/*
 * Abstract data-binding base that stores one AlbumCoverViewModel in the bindable item field and
 * keeps the AsyncImageView its subclass passes in; subclasses write item in setItem, and getItem
 * reads it back.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

/**
 * Base for bindings of an AlbumCoverViewModel; the subclass hands in the AsyncImageView,
 * which stays exposed as avatarView.
 */
public abstract class AvatarBinding extends ViewDataBinding {
  @Bindable protected AlbumCoverViewModel item;
  /**
   * Final and assigned once in the constructor, so the subclass must supply the view when it is
   * built.
   */
  @NonNull public final AsyncImageView avatarView;

  protected AvatarBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, AsyncImageView paramAsyncImageView) {
    super(paramDataBindingComponent, paramView, paramInt);
    this.avatarView = paramAsyncImageView;
  }
  /**
   * Implementations assign item themselves; until they do, getItem returns null.
   */
  public abstract void setItem(@Nullable AlbumCoverViewModel paramAlbumCoverViewModel);
  @Nullable
  public AlbumCoverViewModel getItem() {
    return this.item;
  }
}
