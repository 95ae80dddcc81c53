/*
 * Holds the bound state for an input row: the edit text visibility, an enabled flag, the button
 * label, the button click listener and a reference to the edit field. The field is null until
 * setEditText is called. GiftQuantityEditViewModel fills in the label, the listener and the field
 * in bindEditText.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftQuantityInputViewModel extends BaseViewModel{

    protected ObservableInt editTextVisibility = new ObservableInt(View.VISIBLE);
    private ObservableBoolean enabledFlag = new ObservableBoolean(true);
    protected ObservableField<String> buttonText = new ObservableField<>();
    protected ExtendEditText editText;
    protected View.OnClickListener clickListener;

    public GiftQuantityInputViewModel(RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setEditText(ExtendEditText editText) {
        this.editText = editText;
    }

    public ObservableInt getEditTextVisibility() {
        return editTextVisibility;
    }

    public ExtendEditText getEditText() {
        return editText;
    }

    public ObservableField<String> getButtonText() {
        return buttonText;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ObservableBoolean getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabled(boolean enabled) {
        enabledFlag.set(enabled);
    }
}
