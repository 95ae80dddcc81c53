/*
 * Declares the typed view handles for an album cover header: a cover image, five icon buttons and
 * an included pay action-bar binding, plus the bindable album model that drives them.
 * AlbumCoverBindingImpl fills the final fields from the inflated layout and implements
 * setAlbumModel, which stores the model and schedules a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.common.widget.ShareImageView;

public abstract class AlbumCoverBinding
  extends ViewDataBinding
{
  /**
   * Read by the subclass's binding pass; a null model makes every bound value fall back to 0, null
   * or false.
   */
  @Bindable
  protected AlbumDetailActionBarViewModel albumModel;
  @NonNull
  public final RadioStyleBaseBinding actionBarPay;
  @NonNull
  public final AsyncImageView coverImage;
  @NonNull
  public final ImageView downloadIcon;
  @NonNull
  public final ImageView moreIcon;
  @NonNull
  public final ImageView playIcon;
  @NonNull
  public final ShareImageView shareImage;
  @NonNull
  public final ImageView shoppingCartIcon;
  
  /**
   * Arguments are positional: cover image, then the included pay binding, then the download, more
   * and play icons, the share image and last the shopping cart icon. A subclass must pass the
   * views in exactly this order.
   */
  protected AlbumCoverBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, AsyncImageView paramAsyncImageView, RadioStyleBaseBinding paramRadioStyleBaseBinding, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ShareImageView paramShareImageView, ImageView paramImageView4)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.coverImage = paramAsyncImageView;
    this.actionBarPay = paramRadioStyleBaseBinding;
    b(this.actionBarPay);
    this.downloadIcon = paramImageView1;
    this.moreIcon = paramImageView2;
    this.playIcon = paramImageView3;
    this.shareImage = paramShareImageView;
    this.shoppingCartIcon = paramImageView4;
  }
  
  public abstract void setAlbumModel(@Nullable AlbumDetailActionBarViewModel paramAlbumDetailActionBarViewModel);
}
