/*
 * Abstract binding for one title row of an action sheet. It holds a non-null label TextView and a
 * bindable ActionSheetItemState model, which subclasses write through setModel and getModel reads
 * back.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @Bindable
    protected ActionSheetItemState model;

    /**
     * Only stores the label; localFieldCount is passed through to the superclass unchanged.
     */
    protected TitleBinding(DataBindingComponent component, View rootView, int localFieldCount, TextView label) {
        super(component, rootView, localFieldCount);
        this.label = label;
    }

    public abstract void setModel(@Nullable ActionSheetItemState model);
    @Nullable
    public ActionSheetItemState getModel() {
        return model;
    }
}
