/*
 * Abstract data-binding base that holds a pull-to-refresh list and the bindable
 * AnchorCategorySubViewModel; PullListBindingImpl supplies the list and implements setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public abstract class PullListBinding extends ViewDataBinding {
    @NonNull
    public final RadioPullToRefreshListView listView;
    @Bindable
    protected AnchorCategorySubViewModel viewModel;

    protected PullListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              RadioPullToRefreshListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable AnchorCategorySubViewModel viewModel);
}
