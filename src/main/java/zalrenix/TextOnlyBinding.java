/*
 * Base for layouts that show one title TextView bound to a ClickableTextViewModel. Subclasses such
 * as ClickableTextBinding implement setModel to store the model, mark it dirty and schedule a
 * rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @Bindable
    protected ClickableTextViewModel model;

    protected TextOnlyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable ClickableTextViewModel model);

    @Nullable
    public ClickableTextViewModel getModel() {
        return model;
    }
}
