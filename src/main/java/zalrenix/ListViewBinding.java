package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_pull_to_refresh_listview_layout as some including layouts hold it; its implementation
 * extends ListLayoutBinding.
 */
public abstract class ListViewBinding extends ViewDataBinding {

    protected ListViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable ListViewModel viewModel);
}
