/*
 * Declares the abstract base of a data binding for a layout whose root is a LinearLayout of
 * buttons. It holds that view and the bound camera popup model, and a concrete subclass supplies
 * setModel and the rebinding.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout buttonsLayout;

// variables
    @Bindable
    protected CameraPopupViewModel model;

    protected ActionButtonsBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout buttonsLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonsLayout = buttonsLayout;
    }
    public abstract void setModel(@Nullable CameraPopupViewModel model);

}
