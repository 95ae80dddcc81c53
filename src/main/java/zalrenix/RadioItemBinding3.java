/*
 * Abstract binding base that exposes eight views of a list item layout as public final fields and
 * declares a bindable LiveGiftSenderRankViewModel item that subclasses bind through setItem. The
 * constructor takes the views in an order that differs from the field declarations and assigns
 * each one by name, so subclasses must pass them in parameter order.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class RadioItemBinding3 extends ViewDataBinding {
  // fields
  @NonNull
  public final AsyncImageView cover;
  @NonNull
  public final TextView duration;
  @NonNull
  public final RelativeLayout footer;
  @NonNull
  public final com.tencent.radio.common.widget.FrameLoading loading;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @Bindable
  protected LiveGiftSenderRankViewModel mItem;

  protected RadioItemBinding3(DataBindingComponent bindingComponent, View root,
      int localFieldCount,com.tencent.radio.common.widget.FrameLoading loading, RelativeLayout container,android.widget.TextView title,android.widget.ImageView icon,android.widget.TextView subtitle,com.tencent.component.widget.AsyncImageView cover,android.widget.TextView duration,RelativeLayout footer) {
    super(bindingComponent, root, localFieldCount);
    this.loading = loading;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.cover = cover;
    this.duration = duration;
    this.footer = footer;
  }

  /**
   * The parameter is marked nullable, so implementations have to accept a null item.
   */
  public abstract void setItem(@Nullable LiveGiftSenderRankViewModel item);

}
