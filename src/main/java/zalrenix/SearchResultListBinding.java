/*
 * Abstract binding for a layout with a button, a loading frame and a pull-to-refresh list. It
 * exposes those views as final fields and holds a bindable SelectCouponDialogViewModel that
 * subclasses assign through setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public abstract class SearchResultListBinding extends ViewDataBinding {

    @NonNull
    public final Button mButton;
    @NonNull
    public final FrameLoading mLoadingView;
    @NonNull
    public final RadioPullToRefreshRecycleView mRefreshList;

    @Bindable
    protected SelectCouponDialogViewModel mViewModel;

    /**
     * The int goes to ViewDataBinding as its local field count; the three views arrive already
     * located.
     */
    protected SearchResultListBinding(DataBindingComponent component, View view, int i, Button button, FrameLoading frameLoading, RadioPullToRefreshRecycleView radioPullToRefreshRecycleView) {
        super(component, view, i);
        this.mButton = button;
        this.mLoadingView = frameLoading;
        this.mRefreshList = radioPullToRefreshRecycleView;
    }

    /**
     * Implementations take the new view model, and null is allowed.
     */
    public abstract void setViewModel(@Nullable SelectCouponDialogViewModel selectCouponDialogViewModel);
}
