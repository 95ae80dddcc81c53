/*
 * Abstract binding for a layout holding a single TextView and one bindable CategoryViewModel item;
 * SingleTextBindingImpl supplies setItem and the rebind logic.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CategoryViewModel mItem;
    // views
    @NonNull
    public final TextView titleView;
    // variable values
    @Nullable
    public CategoryViewModel getItem() {
        return mItem; }
    public abstract void setItem(@Nullable CategoryViewModel item) ;
    /**
     * In SingleTextBindingImpl this TextView is the layout's root, taken from binding slot 0.
     */
    protected SingleTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView 
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
