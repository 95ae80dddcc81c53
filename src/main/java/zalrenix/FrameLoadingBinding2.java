/*
 * Abstract base binding that exposes a loading indicator and a pull-to-refresh recycler view as
 * public final fields. It also holds a bindable MessageListViewModel, which a concrete subclass
 * stores and applies through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public abstract class FrameLoadingBinding2 extends ViewDataBinding
{
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RadioPullToRefreshRecycleView recyclerView;
    @Bindable
    protected MessageListViewModel mViewModel;

    /**
     * localFieldCount sets how many observables the subclass may register with updateRegistration.
     * The two views arrive already resolved from the subclass's layout mapping.
     */
    protected FrameLoadingBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLoading loadingView, RadioPullToRefreshRecycleView recyclerView)
    {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MessageListViewModel messagelistviewmodel);
}
