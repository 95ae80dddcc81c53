/*
 * Declares the binding for a row of three anchor cells. It exposes the three included item
 * bindings and the row-level view model, and leaves writing and binding that view model to a
 * subclass.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AnchorListGridBinding extends ViewDataBinding {

    @NonNull
    public final AnchorListGridItemBinding firstItem;

    @NonNull
    public final AnchorListGridItemBinding secondItem;

    @NonNull
    public final AnchorListGridItemBinding thirdItem;

    @Bindable
    protected RecommendUsersViewModel viewModel;

    /**
     * Each child is passed to setContainedBinding right after it is stored, so the child's rebind
     * requests go through this binding instead of being scheduled on their own.
     */
    protected AnchorListGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AnchorListGridItemBinding firstItem, AnchorListGridItemBinding secondItem,
            AnchorListGridItemBinding thirdItem) {
        super(bindingComponent, root, localFieldCount);
        this.firstItem = firstItem;
        setContainedBinding(this.firstItem);
        this.secondItem = secondItem;
        setContainedBinding(this.secondItem);
        this.thirdItem = thirdItem;
        setContainedBinding(this.thirdItem);
    }

    public abstract void setViewModel(@Nullable RecommendUsersViewModel viewModel);

}
