/*
 * Abstract data binding for a linear layout containing one title text view, bound to a
 * LiveBeaconViewModel item. A generated subclass passes in both views and implements setItem.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    @Bindable
    protected LiveBeaconViewModel item;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView title;

    protected LinearTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
    }

    /**
     * Implementations store the item, which may be null, and schedule a rebind.
     */
    public abstract void setItem(@Nullable LiveBeaconViewModel item);
}
