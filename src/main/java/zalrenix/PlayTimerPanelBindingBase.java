/*
 * Abstract data binding for a layout with one title TextView and a bindable TagViewModel2; a
 * subclass supplies the views through the constructor and implements setModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayTimerPanelBindingBase extends ViewDataBinding
{

    @NonNull
    public final TextView title;
    /**
     * Protected so the subclass's setModel can store the new model before rebinding.
     */
    @Bindable
    protected TagViewModel2 model;

    protected PlayTimerPanelBindingBase(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView title)
    {
        super(bindingComponent, view, localFieldCount);
        // Assigned once, so this binding keeps the same title view for its whole life.
        this.title = title;
    }

    public abstract void setModel(@Nullable TagViewModel2 model);
}
