/*
 * Abstract base for bindings of the small ad widget layout, holding the close icon, logo image and
 * title views as final fields set by a subclass constructor. The two inflate methods are the entry
 * point. The shorter one supplies DataBindingUtil's default component, and both inflate
 * R.layout.player_small_gdt_adv_widget through DataBindingUtil and cast the resulting binding to
 * this type.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class PlayerSmallGdtAdvWidgetBinding extends ViewDataBinding {

  @NonNull
  public final ImageView adClose;
  @NonNull
  public final AsyncImageView ivAdLogo;
  @NonNull
  public final TextView tvAdTitle;

  protected PlayerSmallGdtAdvWidgetBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView adClose, AsyncImageView ivAdLogo, TextView tvAdTitle) {
    super(bindingComponent, root, localFieldCount);
    this.adClose = adClose;
    this.ivAdLogo = ivAdLogo;
    this.tvAdTitle = tvAdTitle;
  }

  @NonNull
  public static PlayerSmallGdtAdvWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerSmallGdtAdvWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning a binding for this layout; attachToParent
    // decides whether the inflated root is added to root.
    return (PlayerSmallGdtAdvWidgetBinding) DataBindingUtil.inflate(inflater, R.layout.player_small_gdt_adv_widget, root, attachToParent, bindingComponent);
  }
}
