/*
 * Data-binding adapters for PayUnitButton. One-way setters pass through the amounts and a click
 * listener. A two-way "editMoney" attribute reads its value from getChargeAmount and raises its
 * change event from a text watcher kept on the button.
 */
package zalrenix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ListenerUtil;

import com.tencent.radio.R;
import com.tencent.radio.pay.widget.PayUnitButton;

public class PayUnitButtonBindings
{

    /**
     * Both attributes must be given together. buttonMoney and sendNum map in order to the two
     * arguments of setAmounts.
     */
    @BindingAdapter({"buttonMoney", "sendNum"})
    public static void setButtonMoney(PayUnitButton payUnitButton, int buttonText, int money)
    {
        payUnitButton.setAmounts(buttonText, money);
    }

    @BindingAdapter("onClick")
    public static void setOnClick(PayUnitButton payUnitButton, View.OnClickListener listener)
    {
        payUnitButton.setCustomClickListener(listener);
    }

    /**
     * 双向绑定
     */
    @InverseBindingAdapter(attribute = "editMoney", event = "onEditMoneyChange")
    public static int getEditMoney(PayUnitButton payUnitButton)
    {
        return payUnitButton.getChargeAmount();
    }

    @BindingAdapter("onEditMoneyChange")
    public static void setEditMoneyListener(PayUnitButton payUnitButton, final InverseBindingListener listener)
    {
        // A null listener yields no watcher, so the call only removes the watcher attached
        // earlier.
        TextWatcher newValue = (listener == null) ? null : new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                listener.onChange();
            }
        };
        // trackListener stores the new watcher under this id and returns the one stored before, so
        // rebinding swaps watchers instead of stacking them.
        TextWatcher oldValue = ListenerUtil.trackListener(payUnitButton, newValue, R.id.pay_unit_button_onEditMoneyChange);
        if (oldValue != null)
        {
            payUnitButton.removeCustomTextWatcher(oldValue);
        }
        if (newValue != null)
        {
            payUnitButton.addCustomTextWatcher(newValue);
        }
    }

}
