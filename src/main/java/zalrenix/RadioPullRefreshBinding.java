/*
 * Abstract binding base for a pull-to-refresh list layout. It exposes the recycler view and
 * loading view and holds the channel detail view model that a subclass binds. The constructor
 * stores the two views handed over by the subclass, which also implements setViewModel.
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

public abstract class RadioPullRefreshBinding extends ViewDataBinding
{

    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RadioPullToRefreshRecycleView recyclerView;
    @Bindable
    protected ChannelDetailViewModel mViewModel;

    protected RadioPullRefreshBinding(DataBindingComponent databindingcomponent, View view, int i, RadioPullToRefreshRecycleView radiopulltorefreshrecycleview, FrameLoading frameloading)
    {
        super(databindingcomponent, view, i);
        recyclerView = radiopulltorefreshrecycleview;
        loadingView = frameloading;
    }

    public abstract void setViewModel(@Nullable ChannelDetailViewModel channeldetailviewmodel);
}
