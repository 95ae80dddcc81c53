/*
 * Declares the binding surface for a layout whose only bound view is a RecyclerView. The view is
 * driven by a RowRankListVM that is set through the abstract setViewModel and read back through
 * getViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding4 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the last value given to setViewModel. It is null until one is set.
     */
    @Bindable
    protected RowRankListVM viewModel;

    protected RecyclerViewBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }


    public abstract void setViewModel(@Nullable RowRankListVM vm);

    @Nullable
    public RowRankListVM getViewModel() {
        return viewModel;
    }

}
