/*
 * Declares the view fields of a pay-button layout: one confirm button, six fixed-amount unit
 * buttons, one money-input unit button, their container, and the bindable view model. A subclass
 * passes the inflated views to the constructor and implements setViewModel to store the model and
 * schedule a rebind. No getter for the model is declared here.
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

import com.tencent.radio.pay.widget.PayUnitButton;

public abstract class PayButtonsBaseBinding extends ViewDataBinding {
    /**
     * PayButtonsBinding writes this in setViewModel and reads it in executeBindings and in its
     * money-input listener.
     */
    @Bindable
    protected BuyJindouViewModel2 viewModel;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final PayUnitButton firstUnitButton;
    @NonNull
    public final PayUnitButton secondUnitButton;
    @NonNull
    public final PayUnitButton thirdUnitButton;
    @NonNull
    public final PayUnitButton fourthUnitButton;
    @NonNull
    public final PayUnitButton fifthUnitButton;
    @NonNull
    public final PayUnitButton sixthUnitButton;
    @NonNull
    public final PayUnitButton moneyInputButton;
    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * localFieldCount is the number of observable slots the subclass will register. The views are
     * assigned once and never replaced, which is why they are final.
     */
    protected PayButtonsBaseBinding(DataBindingComponent component, View view, int localFieldCount, Button confirmButton, PayUnitButton firstUnitButton, PayUnitButton secondUnitButton, PayUnitButton thirdUnitButton, PayUnitButton fourthUnitButton, PayUnitButton fifthUnitButton, PayUnitButton sixthUnitButton, PayUnitButton moneyInputButton, LinearLayout buttonContainer) {
        super(component, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.firstUnitButton = firstUnitButton;
        this.secondUnitButton = secondUnitButton;
        this.thirdUnitButton = thirdUnitButton;
        this.fourthUnitButton = fourthUnitButton;
        this.fifthUnitButton = fifthUnitButton;
        this.sixthUnitButton = sixthUnitButton;
        this.moneyInputButton = moneyInputButton;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setViewModel(@Nullable BuyJindouViewModel2 buyJindouViewModel);
}
