/*
 * Abstract data-binding base for a layout built around one RecyclerView: it keeps the bindable
 * list view model and the recycler reference, while subclasses such as ListSectionBinding supply
 * setViewModel and the bind logic.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    @Bindable
    protected BroadcastListViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;


    protected RecyclerBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView recyclerView
                              ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations store the model and flag it so their next bind reconfigures recyclerView.
     */
    public abstract void setViewModel(@Nullable BroadcastListViewModel viewModel);

}
