/*
 * Abstract holder whose concrete subclass stores the item through setItem and rebinds from it. The
 * title and recycler views are fixed at construction and exposed as public fields.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for one hobby item row: a title TextView and a RecyclerView, bound to a ChannelTabViewModel.
 */
public abstract class HobbyItemBaseBinding extends ViewDataBinding {
    @Bindable
    protected ChannelTabViewModel mItem;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * HobbyItemBinding implements this by storing the item in mItem, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setItem(@Nullable ChannelTabViewModel hobbyItemViewModel);

    protected HobbyItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView titleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
