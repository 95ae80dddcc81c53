/*
 * Declares the views and the view model slot for an anthology detail screen: a coordinator holding
 * a header, a tab strip and a pager, plus a loading frame. The header is itself a binding, and a
 * subclass supplies the views and implements setViewModel.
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
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;

public abstract class AnthologyDetailBinding extends ViewDataBinding {
    @NonNull
    public final RadioAnthologyHeaderBinding header;

    @NonNull
    public final RadioCoordinatorLayout coordinator;

    @NonNull
    public final FrameLoading loading;

    @NonNull
    public final SafeViewPager pager;

    @NonNull
    public final TabLayout tabs;

    @Bindable
    protected AnthologyListViewModel2 model;

    protected AnthologyDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RadioAnthologyHeaderBinding header, RadioCoordinatorLayout coordinator, FrameLoading loading,
        SafeViewPager pager, TabLayout tabs) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        // Makes this binding the container of the header binding; the subclass relies on that
        // pairing when it invalidates, checks and runs the header together with itself.
        setContainedBinding(this.header);
        this.coordinator = coordinator;
        this.loading = loading;
        this.pager = pager;
        this.tabs = tabs;
    }

    public abstract void setViewModel(@Nullable AnthologyListViewModel2 ViewModel);
}
