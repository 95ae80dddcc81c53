/*
 * Declares the two views of a list screen, a FrameLoading indicator and a pull-to-refresh recycler
 * view, along with a bindable ChannelTabFragmentPresenter; FrameListImplBinding extends it and
 * turns the presenter's loading flag and adapter into view state.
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

public abstract class FrameListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RadioPullToRefreshRecycleView listView;
    @Bindable
    protected ChannelTabFragmentPresenter viewModel;
    
    /**
     * The loading view comes before the list view here; FrameListImplBinding supplies them from
     * array slots 2 and 1.
     */
    protected FrameListBinding(final DataBindingComponent databindingComponent, final View root, final int localFieldCount, final FrameLoading loadingView, final RadioPullToRefreshRecycleView listView) {
        super(databindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.listView = listView;
    }
    
    public abstract void setViewModel(@Nullable final ChannelTabFragmentPresenter viewModel);
}
