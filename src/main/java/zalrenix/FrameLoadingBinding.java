/*
 * Holds a FrameLayout container, a FrameLoading view and a RecyclerView, together with a
 * BaseEmptyStateViewModel, on top of LoadableRecyclerViewBinding. A concrete subclass passes in
 * the located views and implements setViewModel to supply the model.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class FrameLoadingBinding extends LoadableRecyclerViewBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected BaseEmptyStateViewModel viewModel;

    /**
     * localFieldCount is passed up unchanged, and the three views are kept exactly as given.
     */
    protected FrameLoadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, FrameLoading loadingView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable BaseEmptyStateViewModel viewModel);
}
