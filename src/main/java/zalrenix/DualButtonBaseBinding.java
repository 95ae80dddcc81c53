/*
 * Declares a binding with one bindable download-control view model and two public buttons. The
 * subclass finds the buttons in the layout and passes them in. It also implements
 * setButtonViewModel to store the model and schedule a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBaseBinding extends ViewDataBinding {
    @Bindable
    protected DownloadControlViewModel buttonViewModel;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    protected DualButtonBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button leftButton
            , Button rightButton
            ) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
    public abstract void setButtonViewModel(@Nullable DownloadControlViewModel buttonViewModel);
}
