/*
 * Holds the views of a layout with one check box and two text views, plus a bindable
 * AutoPurchaseSwitchViewModel. A concrete subclass implements setViewModel and does all the
 * binding work, while this class only stores the view references it is given.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckBinding extends ViewDataBinding {

    @Bindable
    protected AutoPurchaseSwitchViewModel viewModel;
    /**
     * The views are final and set once in the constructor, so callers may read them at any time.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    protected BaseCheckBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox checkBox
            , TextView titleView
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable AutoPurchaseSwitchViewModel viewModel);

}
