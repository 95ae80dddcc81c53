/*
 * Declares the shared shape of a layout binding with two bindable view models and three public
 * child views: an image, a tab strip and a pager. A concrete subclass pulls those views out of the
 * inflated layout and passes them to the constructor. It also implements both setters, so that
 * assigning a model schedules a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public abstract class CaiDanBaseBinding extends ViewDataBinding {
    @Bindable
    protected CaiDanViewModel viewModel;
    @Bindable
    protected DiscoveryTabViewModel tabViewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final SafeViewPager viewPager;
    /**
     * localFieldCount is how many observables the subclass can watch at once. CaiDanTabBinding
     * passes 3.
     */
    protected CaiDanBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TabLayout tabLayout
            , SafeViewPager viewPager
            ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable CaiDanViewModel viewModel);
    public abstract void setTabViewModel(@Nullable DiscoveryTabViewModel tabViewModel);
}
