/*
 * Abstract binding base for a tab-and-pager layout. It exposes the TabLayout and SafeViewPager,
 * both fixed at construction, holds a bindable MineDownloadTabPagerViewModel and leaves
 * setViewModel to subclasses.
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

public abstract class TabPagerBindingBase extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final SafeViewPager viewPager;
    @Bindable
    protected MineDownloadTabPagerViewModel viewModel;
    protected TabPagerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TabLayout tabLayout, SafeViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable MineDownloadTabPagerViewModel ViewModel);
}
