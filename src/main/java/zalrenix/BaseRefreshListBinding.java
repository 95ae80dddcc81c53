/*
 * Abstract binding base that exposes a pull-to-refresh list view and a loading frame from the
 * layout, and holds a CommentLikeViewModel as its bindable data, which concrete subclasses store
 * through setData.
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

public abstract class BaseRefreshListBinding extends ViewDataBinding {

    @NonNull
    public final RadioPullToRefreshListView listView;

    @NonNull
    public final FrameLoading loading;

    @Bindable
    protected CommentLikeViewModel data;

    /**
     * Both views are kept in final public fields so callers reach them directly, while
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected BaseRefreshListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     RadioPullToRefreshListView listView, FrameLoading loading) {
            super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.loading = loading;
    }
    public abstract void setData(@Nullable CommentLikeViewModel data);
}
