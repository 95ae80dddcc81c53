/*
 * Declares the common base for title bindings that drive an icon, a plain title and a
 * MarqueeAbleTextView from a PlayerProgramInfoVM. It stores the three views passed in by a
 * subclass and holds the view model in mViewModel, which the subclass's setViewModel assigns
 * before requesting a rebind; the constructor takes the title before the marquee text.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public abstract class MarqueeTitleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;
  @NonNull
  public final MarqueeAbleTextView marqueeText;
  @NonNull
  public final TextView title;
  @Bindable
  protected PlayerProgramInfoVM mViewModel;

  protected MarqueeTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView icon, TextView title, MarqueeAbleTextView marqueeText) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.title = title;
    this.marqueeText = marqueeText;
  }

  public abstract void setViewModel(@Nullable PlayerProgramInfoVM viewModel);
}
