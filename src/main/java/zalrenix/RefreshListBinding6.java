/*
 * Abstract data-binding base for a layout holding a FrameLoading indicator and a pull-to-refresh
 * list, both kept as final fields, plus a bindable ActiveRecordListViewModel. The constructor only
 * forwards the component, root and slot count to ViewDataBinding and stores the two views;
 * subclasses supply setViewModel and the rebinding.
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

public abstract class RefreshListBinding6 extends ViewDataBinding {
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RadioPullToRefreshRecycleView refreshView;
    @Bindable
    protected ActiveRecordListViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass watches;
     * RefreshListBindingImpl4 passes 2.
     */
    protected RefreshListBinding6(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLoading loadingView, RadioPullToRefreshRecycleView refreshView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.refreshView = refreshView;
    }

    public abstract void setViewModel(@Nullable ActiveRecordListViewModel activeRecordListViewModel);
}
