/*
 * Declares the loading view and the pull-to-refresh list shared by issue list bindings, along with
 * a bindable IssuePageViewModel that subclasses store in setItem before scheduling a rebind.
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

public abstract class RadioIssueListBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RadioPullToRefreshListView listView;
    @Bindable
    protected IssuePageViewModel item;

    /**
     * Stores the two views; localFieldCount is the number of observable slots the subclass
     * registers.
     */
    protected RadioIssueListBaseBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount, final FrameLoading loadingView, final RadioPullToRefreshListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.listView = listView;
    }

    public abstract void setItem(@Nullable final IssuePageViewModel item);
}
