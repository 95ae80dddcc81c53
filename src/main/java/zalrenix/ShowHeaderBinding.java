/*
 * Declares the views of a header: cover and avatar images, title and subtitle text, a divider and
 * a price view, together with the bindable AlbumRankViewModel they display. Subclasses supply the
 * views through the constructor and implement setModel, and getModel returns the model last
 * stored.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class ShowHeaderBinding
  extends ViewDataBinding
{
  @NonNull
  public final AsyncImageView avatarImage;
  @NonNull
  public final AsyncImageView coverImage;
  @NonNull
  public final View divider;
  @Bindable
  protected AlbumRankViewModel model;
  @NonNull
  public final AppCompatTextView priceView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;
  
  /**
   * The parameter order differs from the field order: title, cover image, subtitle, avatar image,
   * divider, then price view. Subclasses must pass the views in exactly this sequence.
   */
  protected ShowHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView1, AsyncImageView paramAsyncImageView1, TextView paramTextView2, AsyncImageView paramAsyncImageView2, View paramView1, AppCompatTextView paramAppCompatTextView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleView = paramTextView1;
    this.coverImage = paramAsyncImageView1;
    this.subtitleView = paramTextView2;
    this.avatarImage = paramAsyncImageView2;
    this.divider = paramView1;
    this.priceView = paramAppCompatTextView;
  }
  
  @Nullable
  public AlbumRankViewModel getModel()
  {
    return this.model;
  }
  
  public abstract void setModel(@Nullable AlbumRankViewModel paramAlbumRankViewModel);
}
