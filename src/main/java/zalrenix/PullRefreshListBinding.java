/*
 * Declares the binding for a loading frame over a pull-to-refresh list. It exposes both views and
 * the bindable recommend-anchor view model that a subclass binds.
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

public abstract class PullRefreshListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLoading loading;

    @NonNull
    public final RadioPullToRefreshListView listView;

    @Bindable
    protected RecommendAnchorViewModel viewModel;

    /**
     * Only stores the two views; the subclass supplies them along with the local field count.
     */
    protected PullRefreshListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLoading loading, RadioPullToRefreshListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.loading = loading;
        this.listView = listView;
    }

    public abstract void setViewModel(@Nullable RecommendAnchorViewModel viewModel);

}
