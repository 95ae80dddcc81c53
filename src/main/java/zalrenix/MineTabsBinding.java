/*
 * Abstract base for the fragment binding: holds the included tabs child binding, the pager, the
 * tab strip and a bindable MineFragmentViewModel that subclasses store through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MineTabsBinding extends ViewDataBinding {
  @NonNull
  public final MineTabsViewModelBinding viewModelBinding;

  @NonNull
  public final ViewPager2 recentPager;

  @NonNull
  public final TabLayout recentTabs;

  @Bindable
  protected MineFragmentViewModel viewModel;

  protected MineTabsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MineTabsViewModelBinding viewModelBinding, ViewPager2 recentPager, TabLayout recentTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewModelBinding = viewModelBinding;
    // Marks this binding as the child's container, so the child's rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.viewModelBinding);
    this.recentPager = recentPager;
    this.recentTabs = recentTabs;
  }

  public abstract void setViewModel(@Nullable MineFragmentViewModel viewModel);
}
