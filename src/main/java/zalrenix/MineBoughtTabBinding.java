/*
 * Declares the bound view holder for the bought-items tab: it exposes the tab strip and view pager
 * resolved from the inflated layout, and keeps the fragment as the one bindable variable, which
 * the concrete subclass stores and applies to the pager.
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
import com.tencent.radio.mine.ui.MineBoughtTabFragment;

public abstract class MineBoughtTabBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final SafeViewPager viewPager;

    // variables
    @Bindable
    protected MineBoughtTabFragment fragment;

    /**
     * The views arrive already resolved by the subclass and are kept in final fields;
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected MineBoughtTabBinding( DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout
            , SafeViewPager viewPager ) {
        super( bindingComponent, root, localFieldCount );
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setFragment( @Nullable MineBoughtTabFragment fragment );
}
