/*
 * Holds a quantity option's label and selected state for binding. setQuantity formats positive
 * values with gift_quantity and shows the "other" string for 0 or negative values.
 */
package zalrenix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class GiftQuantityLabelViewModel extends BaseViewModel {

    private ObservableField<String> quantityLabel = new ObservableField<>();
    private ObservableBoolean selected = new ObservableBoolean(false);

    public GiftQuantityLabelViewModel(RadioBaseFragment fragment) {
        super(fragment);
    }

    public ObservableField<String> getQuantityLabel() {
        return quantityLabel;
    }

    public void setQuantity(int quantity) {
        if (quantity > 0) {
            quantityLabel.set(String.format(RadioUtil.getString3(R.string.gift_quantity), quantity));
        } else {
            // 传入数量小于等于0时，显示其他
            quantityLabel.set(RadioUtil.getString3(R.string.other));
        }
    }

    public ObservableBoolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }
}
