/*
 * Holds the views of a layout with five buttons, a frame container and two text views, together
 * with the DialogButtonsModel bound to them. A concrete subclass passes in the already-located
 * views and implements setViewModel. This class only keeps the references and the bindable model
 * field.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final FrameLayout buttonContainer;
    @NonNull
    public final Button fifthButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected DialogButtonsModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * Each view argument is kept as passed.
     */
    protected ActionButtonsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton, FrameLayout buttonContainer, Button fifthButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.buttonContainer = buttonContainer;
        this.fifthButton = fifthButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable DialogButtonsModel viewModel);
}
