/*
 * Stores typed references to the anchor page layout's views: a coordinator layout, a loading view,
 * a tab bar, a header view stub and a view pager. It also holds a bindable
 * RadioAnchorPageViewModel. A subclass resolves the views, passes them to the constructor and
 * implements setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;

public abstract class RadioAnchorPageBinding extends ViewDataBinding {
    @NonNull
    public final RadioCoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Wraps a ViewStub, so the header's views and binding exist only after the stub inflates.
     */
    @NonNull
    public final ViewStubProxy headerStub;
    @NonNull
    public final SafeViewPager viewPager;
    @Bindable
    protected RadioAnchorPageViewModel viewModel;

    protected RadioAnchorPageBinding(DataBindingComponent dataBindingComponent, View view, int n,
            RadioCoordinatorLayout radioCoordinatorLayout, FrameLoading frameLoading, TabLayout tabLayout, ViewStubProxy viewStubProxy, SafeViewPager safeViewPager) {
        super(dataBindingComponent, view, n);
        this.coordinatorLayout = radioCoordinatorLayout;
        this.loadingView = frameLoading;
        this.tabLayout = tabLayout;
        this.headerStub = viewStubProxy;
        this.viewPager = safeViewPager;
    }

    /**
     * RadioAnchorPageBindingImpl stores the model, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable RadioAnchorPageViewModel radioAnchorPageViewModel);
}
