/*
 * Holds a RecyclerView and the RowCategoryPicVM it shows. Subclasses implement setModel to store
 * the model, mark it dirty and schedule the rebind that configures the list.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected RowCategoryPicVM model;

    protected RecyclerBinding5(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable RowCategoryPicVM model);

    @Nullable
    public RowCategoryPicVM getModel() {
        return model;
    }
}
