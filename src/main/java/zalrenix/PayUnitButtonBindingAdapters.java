/*
 * Data binding adapters for PayUnitButton: buttonMoney and sendNum go to setAmounts together,
 * onClick becomes its custom click listener, and editMoney is two-way, read back through
 * getChargeAmount whenever the button's custom text watcher reports a change.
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

public class PayUnitButtonBindingAdapters {

    /**
     * Both attributes must be present in the layout for data binding to apply this adapter.
     */
    @BindingAdapter({"buttonMoney", "sendNum"})
    public static void setButtonMoney(PayUnitButton view, int buttonMoney, int sendNum) {
        view.setAmounts(buttonMoney, sendNum);
    }

    @BindingAdapter({"onClick"})
    public static void setOnClick(PayUnitButton view, View.OnClickListener listener) {
        view.setCustomClickListener(listener);
    }

    @InverseBindingAdapter(attribute = "editMoney", event = "onEditMoneyChange")
    public static int getEditMoney(PayUnitButton view) {
        return view.getChargeAmount();
    }

    @BindingAdapter(value = "onEditMoneyChange")
    public static void setEditMoneyListener(PayUnitButton view, final InverseBindingListener listener) {
        // A null listener yields a null watcher, which removes any earlier watcher without adding
        // a new one.
        final TextWatcher newValue = (listener == null) ? null : new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each finished text edit tells data binding to read editMoney again through
                // getEditMoney.
                listener.onChange();
            }
        };
        // trackListener stores the new watcher under this id on the view and returns the previous
        // one, so rebinding swaps watchers rather than stacking them.
        final TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, R.id.pay_unit_button_onEditMoneyChange);
        if (oldValue != null) {
            view.removeCustomTextWatcher(oldValue);
        }
        if (newValue != null) {
            view.addCustomTextWatcher(newValue);
        }
    }
}
