/*
 * Abstract binding for a home screen with an action bar, a button, a tab container with its tab
 * layout, a pager and a bindable view model. The concrete subclass takes the pager's adapter and
 * the button's click handler from that view model.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public abstract class KidModeHomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SafeViewPager viewPager;

  /**
   * Stays null until setViewModel runs. With no view model, the concrete binding gives the pager a
   * null adapter and leaves the button with no listener.
   */
  @Bindable
  protected KidModeHomeViewModel viewModel;

  protected KidModeHomeBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, Button button, FrameLayout tabContainer,
      TabLayout tabLayout, SafeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.button = button;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable KidModeHomeViewModel viewModel);
}
