/*
 * Inflates one fixed layout through the data binding library and exposes five of its views as
 * final fields. Both inflate overloads end in DataBindingUtil.inflate, and the three-argument one
 * supplies the library's default binding component. Subclasses receive the views already located
 * in the constructor and keep them for the binding's lifetime.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public abstract class BannerTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final TextView statusBarBg;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final MarqueeAbleTextView contentText;

  @NonNull
  public final RelativeLayout tipContent;

  /**
   * The views arrive already found by the subclass. _localFieldCount goes to the base class, which
   * sizes its table of observed-field slots from it.
   */
  protected BannerTipsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageTips, TextView statusBarBg, TextView actionText,
      MarqueeAbleTextView contentText, RelativeLayout tipContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTips = imageTips;
    this.statusBarBg = statusBarBg;
    this.actionText = actionText;
    this.contentText = contentText;
    this.tipContent = tipContent;
  }

  @NonNull
  public static BannerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the layout's generated binding extends this class; otherwise it
    // throws ClassCastException.
    return (BannerTipsBinding)DataBindingUtil.inflate(inflater, R.layout.radio_banner_tips_layout, root, attachToRoot, bindingComponent);
  }
}
