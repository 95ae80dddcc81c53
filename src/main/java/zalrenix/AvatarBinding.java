package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

/**
 * Base for bindings of an AlbumDescPictureClickHandler; the subclass hands in the AsyncImageView,
 * which stays exposed as avatarView.
 */
public abstract class AvatarBinding extends ViewDataBinding {
  @Bindable protected AlbumDescPictureClickHandler item;
  @NonNull public final AsyncImageView avatarView;

  protected AvatarBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, AsyncImageView paramAsyncImageView) {
    super(paramDataBindingComponent, paramView, paramInt);
    this.avatarView = paramAsyncImageView;
  }
  public abstract void setItem(@Nullable AlbumDescPictureClickHandler paramAlbumDescPictureClickHandler);
  @Nullable
  public AlbumDescPictureClickHandler getItem() {
    return this.item;
  }
}
