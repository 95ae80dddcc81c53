/*
 * Base for a category title view binding: it holds one title TextView and four
 * CategoryCommonItemBinding children built from included item layouts, plus a
 * CategoryListViewModel that a concrete subclass binds through setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCategoryTitleBinding extends ViewDataBinding
{
    @NonNull
    public final CategoryCommonItemBinding firstItemBinding;
    @NonNull
    public final CategoryCommonItemBinding secondItemBinding;
    @NonNull
    public final CategoryCommonItemBinding thirdItemBinding;
    @NonNull
    public final CategoryCommonItemBinding fourthItemBinding;
    @NonNull
    public final TextView titleView;

    /**
     * Bindable, so an implementation of setViewModel can notify observers of this property; it
     * stays null until setViewModel is called.
     */
    @Bindable
    protected CategoryListViewModel viewModel;

    protected AbstractCategoryTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleView,
            CategoryCommonItemBinding item1,
            CategoryCommonItemBinding item2,
            CategoryCommonItemBinding item3,
            CategoryCommonItemBinding item4)
    {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.firstItemBinding = item1;
        // setContainedBinding records this binding as the container of each item binding, so the
        // four children are tied to this parent binding in the same order as the constructor
        // parameters.
        setContainedBinding(this.firstItemBinding);
        this.secondItemBinding = item2;
        setContainedBinding(this.secondItemBinding);
        this.thirdItemBinding = item3;
        setContainedBinding(this.thirdItemBinding);
        this.fourthItemBinding = item4;
        setContainedBinding(this.fourthItemBinding);
    }

    /**
     * Implemented by a concrete subclass; the parameter is Nullable, so an implementation has to
     * handle clearing the model.
     */
    public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);
}
