package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a category block: one title plus four included item bindings.
 */
public abstract class AbstractCategoryTitleBinding extends ViewDataBinding
{
    @NonNull
    public final CategoryCommonItemBinding item1;
    @NonNull
    public final CategoryCommonItemBinding item2;
    @NonNull
    public final CategoryCommonItemBinding item3;
    @NonNull
    public final CategoryCommonItemBinding item4;
    @NonNull
    public final TextView titleView;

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
        this.item1 = item1;
        // Registering each item as contained makes this binding schedule the item's rebinds
        // instead of the item doing so on its own.
        setContainedBinding(this.item1);
        this.item2 = item2;
        setContainedBinding(this.item2);
        this.item3 = item3;
        setContainedBinding(this.item3);
        this.item4 = item4;
        setContainedBinding(this.item4);
    }

    /**
     * Subclasses bind the CategoryListViewModel. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable CategoryListViewModel viewModel);
}
