/*
 * Declares a layout holding a pull-to-refresh nested-scroll list and the view model slot for an
 * anthology list. A subclass passes the list view in and implements setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final RadioNestedScrollListView list;

    @Bindable
    protected AnthologyListViewModel viewModel;

    protected RefreshListBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RadioNestedScrollListView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

    public abstract void setViewModel(@Nullable AnthologyListViewModel ViewModel);
}
