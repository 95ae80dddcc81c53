/*
 * Holds the loading view and the pull-to-refresh list shared by layouts bound to a
 * LoadingListViewModel, plus the @Bindable item that subclasses read when they bind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public  abstract class LoadingListBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RadioPullToRefreshListView listView;

    @Bindable
    protected LoadingListViewModel item;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observables the subclass can
     * register. The views arrive already located by the subclass.
     */
    protected LoadingListBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLoading loadingView
        , RadioPullToRefreshListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.listView = listView;
    }
    public abstract void setItem(@Nullable LoadingListViewModel item);

}
