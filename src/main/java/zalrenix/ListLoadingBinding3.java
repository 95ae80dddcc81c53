/*
 * Declares the binding for a layout with a loading view and a pull-to-refresh list, both handed in
 * by the constructor. The bindable list model is stored by subclasses through the abstract
 * setListModel.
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

public abstract class ListLoadingBinding3 extends ViewDataBinding {
    /**
     * Typed as NewsAggregationPageViewModel and written by subclasses in setListModel.
     */
    @Bindable
    protected NewsAggregationPageViewModel listModel;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RadioPullToRefreshListView listView;

    protected ListLoadingBinding3(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
            FrameLoading frameLoading, RadioPullToRefreshListView radioPullToRefreshListView) {
        super(dataBindingComponent, view, localFieldCount);
        this.loadingView = frameLoading;
        this.listView = radioPullToRefreshListView;
    }

    public abstract void setListModel(@Nullable NewsAggregationPageViewModel listModel);
}
