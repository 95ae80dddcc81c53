/*
 * Declares the view fields of a tab-and-pager layout, a TabLayout and a SafeViewPager, plus the
 * bindable MessageTabsViewModel. A concrete subclass binds the model through setViewModel.
 * Subclass constructors pass the views and the observable slot count through to ViewDataBinding.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout radioMessageCenterTablayout;
  @NonNull
  public final SafeViewPager viewPager;
  @Bindable
  protected MessageTabsViewModel viewModel;

  protected TabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TabLayout radioMessageCenterTablayout, SafeViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.radioMessageCenterTablayout = radioMessageCenterTablayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MessageTabsViewModel viewModel);
}
