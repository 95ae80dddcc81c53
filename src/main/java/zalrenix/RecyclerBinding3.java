/*
 * Holds one RecyclerView together with a StyleLeftRightSlideVM. RecyclerListBinding2 extends it
 * and binds the adapter, decoration, layout manager and visibility from that model.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected StyleLeftRightSlideVM viewModel;

    protected RecyclerBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the stored model, null until setViewModel assigns one.
     */
    @Nullable
    public StyleLeftRightSlideVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable StyleLeftRightSlideVM viewModel);
}
