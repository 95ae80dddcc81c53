/*
 * Holds the state of one auto-purchase switch for data binding: checked, enabled, interactive, and
 * a description. updateState and setState set all four together. onCheckedChanged forwards a
 * change to the registered listener only while the switch is interactive.
 */
package zalrenix;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;

public class AutoPurchaseSwitchViewModel extends BaseActivityViewModel
{
    public final ObservableBoolean isSwitchChecked;
    public final ObservableBoolean isSwitchEnabled;
    public final ObservableBoolean isInteractive;
    public final ObservableField<String> description;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public AutoPurchaseSwitchViewModel(@NonNull AppBaseActivity context)
    {
        super(context);
        this.isSwitchChecked = new ObservableBoolean();
        this.isSwitchEnabled = new ObservableBoolean();
        this.isInteractive = new ObservableBoolean(false);
        this.description = new ObservableField();
    }

    public void updateState(boolean isAutoRepurchaseEnabled, boolean isAutoPurchase, boolean isFreeItem)
    {
        // The description depends on isAutoPurchase alone, and the other two flags pass through to
        // setState unchanged.
        int desResId;
        if (isAutoPurchase)
        {
            desResId = R.string.auto_buy_desc_switch_on;
        }
        else
        {
            desResId = R.string.auto_buy_desc;
        }

        setState(isAutoRepurchaseEnabled, isAutoPurchase, isFreeItem, RadioUtil.getString3(desResId));
    }

    public void setState(boolean isAutoRepurchaseEnabled, boolean isAutoPurchase, boolean isFreeItem, String desc)
    {
        this.isSwitchEnabled.set(isAutoRepurchaseEnabled);
        // Free items show as checked even when auto-purchase is off. For example, (false, false,
        // true) gives checked=true and interactive=true.
        this.isSwitchChecked.set(isAutoPurchase || isFreeItem);
        // Once auto-purchase is on, interactive becomes false, and onCheckedChanged stops
        // forwarding to the listener.
        this.isInteractive.set(!isAutoPurchase);
        this.description.set(desc);
    }

    public void onToggleClick(View view)
    {
        // Flips only the observable flag and does not call the listener itself.
        boolean isChecked = this.isSwitchChecked.get();
        this.isSwitchChecked.set(!isChecked);
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        if (this.isInteractive.get() && this.checkedChangeListener != null)
        {
            this.checkedChangeListener.onCheckedChanged(button, isChecked);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
    {
        // Setting the same instance again changes nothing, and passing null removes the listener.
        if (checkedChangeListener != listener)
        {
            this.checkedChangeListener = listener;
        }
    }
}
