/*
 * Holds the pager, tab strip, list and frequentlyLayout views plus a bindable
 * AtmosphereTabViewModel. TabPagerBinding2 fills these from its bindings array and drives tab
 * visibility, pager scrolling and the list's adapter from the model.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {

    @NonNull
    public final SafeViewPager viewPager;

    @NonNull
    public final LinearLayout frequentlyLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected AtmosphereTabViewModel viewModel;

    protected AbstractTabPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SafeViewPager viewPager, LinearLayout frequentlyLayout, TabLayout tabLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.frequentlyLayout = frequentlyLayout;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted; the implementation then hides the tab strip and sets a null adapter and
     * layout manager on the list.
     */
    public abstract void setViewModel(@Nullable AtmosphereTabViewModel viewModel);
}
