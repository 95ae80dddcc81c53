/*
 * Base binding for a page with a loading view and a pull-to-refresh list. It holds both views and
 * a TradeBillViewModel for a subclass to bind; the subclass passes the views in and implements
 * setItem to store the model and schedule a rebind.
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

public abstract class ListPageBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLoading mLoadingView;
    @NonNull
    public final RadioPullToRefreshRecycleView mRecycleView;

    @Bindable
    protected TradeBillViewModel item;

    protected ListPageBaseBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, FrameLoading mLoadingView,
            RadioPullToRefreshRecycleView mRecycleView) {
        super(bindingComponent, root, localFieldCount);
        this.mLoadingView = mLoadingView;
        this.mRecycleView = mRecycleView;
    }

    public abstract void setItem(@Nullable TradeBillViewModel item);
}
