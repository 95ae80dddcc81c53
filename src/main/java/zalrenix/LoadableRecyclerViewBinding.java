package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_common_loadable_recycler_view as the list containers hold it; its implementation
 * extends FrameLoadingBinding.
 */
public abstract class LoadableRecyclerViewBinding extends ViewDataBinding {

    protected LoadableRecyclerViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable BaseEmptyStateViewModel viewModel);
}
