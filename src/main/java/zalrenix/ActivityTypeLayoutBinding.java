/*
 * Abstract binding parent that exposes the layout's description and title TextViews as final
 * fields; the subclass passes them in from its bindings array, description first and then title.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTypeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView titleView;

    protected ActivityTypeLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView descView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.descView = descView;
        this.titleView = titleView;
    }
}
