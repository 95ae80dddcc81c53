/*
 * Abstract base for bindings whose variable is a PlayerTitleViewModel; it stores the item for
 * getItem, while each subclass's setItem must also mark its own dirty bits and request a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding  {

    @Bindable protected PlayerTitleViewModel item;

    protected ItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable PlayerTitleViewModel item);
    @Nullable
    public PlayerTitleViewModel getItem() {
        return item;
    }
}
