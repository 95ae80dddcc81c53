/*
 * Declares the base for a bottom control bar binding. It holds the bar layout and its three
 * buttons, passed in by a subclass, plus a bindable RunningBottomControlViewModel. setModel is
 * left abstract so the subclass can mark the model dirty and rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RunningBottomControlBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout controlLayout;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    /**
     * The subclass's executeBindings reads this field. It is set through setModel so that a rebind
     * is requested along with the change.
     */
    @Bindable
    protected RunningBottomControlViewModel model;

    protected RunningBottomControlBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout controlLayout, Button firstButton, Button secondButton, Button thirdButton) {
        super(bindingComponent, root, localFieldCount);
        this.controlLayout = controlLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setModel(@Nullable RunningBottomControlViewModel model);
}
