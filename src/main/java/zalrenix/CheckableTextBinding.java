/*
 * Declares the two views of a layout that pairs a CheckBox with a TextView, plus a bindable
 * AutoPurchaseSwitchViewModel variable; a concrete subclass must implement setViewModel to accept
 * the model and refresh the views.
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

public abstract class CheckableTextBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected AutoPurchaseSwitchViewModel mViewModel;

    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView contentText;

    /**
     * Subclasses pass the views they located in the inflated root, and localFieldCount tells the
     * base class how many observable fields it will track.
     */
    protected CheckableTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
                        , CheckBox checkBox, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.contentText = contentText;
    }

    public abstract void setViewModel(@Nullable AutoPurchaseSwitchViewModel ViewModel);

}
