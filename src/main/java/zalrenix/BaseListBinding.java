/*
 * Base data-binding holder for a screen with a pull-to-refresh list and a loading frame, both tied
 * to an AnthologySelectListViewModel. It stores the two views given to its constructor, and a
 * subclass implements setListViewModel and pushes the model's state into them.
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

public abstract class BaseListBinding extends ViewDataBinding {

    /**
     * Protected so subclasses can read it when they bind; it is null until set.
     */
    @Bindable
    protected AnthologySelectListViewModel listViewModel;
    @NonNull
    public final RadioPullToRefreshListView listView;
    @NonNull
    public final FrameLoading loadingView;

    protected BaseListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioPullToRefreshListView listView
            , FrameLoading loadingView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.loadingView = loadingView;
    }

    public abstract void setListViewModel(@Nullable AnthologySelectListViewModel listViewModel);
}
