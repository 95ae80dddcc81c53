/*
 * Abstract data-binding base that holds the tab strip, view pager and loading view of an
 * anchor-category tab layout, together with the bindable AnchorCategoryTabViewModel;
 * AnchorLoadingBinding supplies the views and implements setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public abstract class AnchorTabsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final SafeViewPager viewPager;
    @NonNull
    public final FrameLoading loadingView;
    /**
     * Written by the subclass setter and read at each executeBindings pass; null until a model is
     * set.
     */
    @Bindable
    protected AnchorCategoryTabViewModel viewModel;

    protected AnchorTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                TabLayout tabLayout, SafeViewPager viewPager, FrameLoading loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.loadingView = loadingView;
    }

    /**
     * Implementations store the model in viewModel, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable AnchorCategoryTabViewModel viewModel);
}
