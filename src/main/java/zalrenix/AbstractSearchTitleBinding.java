/*
 * Abstract data binding base for a header row with a title and a subtitle TextView, bound to a
 * nullable ClickableItemViewModel2 that subclasses store through setItem.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Bindable slot for the row's model; no getter is declared here, so subclasses read the field
     * directly.
     */
    @Bindable
    protected ClickableItemViewModel2 item;

    protected AbstractSearchTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         TextView titleText, 
                                         TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable ClickableItemViewModel2 item);

}
