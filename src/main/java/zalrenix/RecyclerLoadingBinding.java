/*
 * Holds the loading indicator and pull-to-refresh list of a page whose content comes from an
 * AsmrPageViewModel. Subclasses receive both views through the constructor. They implement
 * setViewModel to attach the view model that supplies the list adapter and the loading state.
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

public abstract class RecyclerLoadingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLoading loading;
    @NonNull
    public final RadioPullToRefreshRecycleView recyclerView;
    /**
     * May be null, and it is replaced only through setViewModel.
     */
    @Bindable
    protected AsmrPageViewModel viewModel;

    protected RecyclerLoadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLoading loading, RadioPullToRefreshRecycleView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.loading = loading;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AsmrPageViewModel viewModel);
}
