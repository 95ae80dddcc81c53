/*
 * Abstract data-binding base holding the loading widget, the pull-to-refresh list view and the
 * bindable view model; a subclass supplies setViewModel and the rebinding.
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

public abstract class FrameLoadingListBinding2 extends ViewDataBinding
{

    @Bindable
    protected MineFollowListViewModel mViewModel;

    @NonNull
    public final FrameLoading mLoading;
    @NonNull
    public final RadioPullToRefreshListView mListView;

    /**
     * Both views come already resolved from the inflated layout and are stored once as final
     * fields.
     */
    protected FrameLoadingListBinding2(DataBindingComponent bindingComponent, View root,
            int localFieldCount, FrameLoading loading, RadioPullToRefreshListView listView)
    {
        super(bindingComponent, root, localFieldCount);
        this.mLoading = loading;
        this.mListView = listView;
    }

    public abstract void setViewModel(@Nullable MineFollowListViewModel model);
}
