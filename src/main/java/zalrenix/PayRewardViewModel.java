/*
 * Holds the bindable state of one pay row: check state, texts, tag, progress, enablement and a
 * countdown panel. The three click handlers are empty here, and onRelease stops the panel.
 */
package zalrenix;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

public class PayRewardViewModel extends PayItemViewModel {

    public final ObservableBoolean isChecked = new ObservableBoolean(false);
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> subtitleText = new ObservableField<>();
    public final ObservableField<String> priceText = new ObservableField<>();
    public final ObservableField<String> originPriceText = new ObservableField<>();
    public final ObservableBoolean showDivider = new ObservableBoolean();

    public final ObservableBoolean showTag = new ObservableBoolean(false);
    public final ObservableField<String> tagText = new ObservableField<>();
    public final ObservableField<String> hintText = new ObservableField<>();
    /**
     * Progress starts full at 1.0.
     */
    public final ObservableFloat progress = new ObservableFloat(1.0f);

    /**
     * enabled and visible start true, while isChecked and showTag start false.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableField<String> actionText = new ObservableField<>();
    public final ObservableField<String> statusTip = new ObservableField<>();

    /**
     * Field initializers run after the superclass constructor, so getContext() is called after
     * super(context).
     */
    public CountdownTipViewModel vipPanel = new CountdownTipViewModel(getContext());

    /**
     * Empty here, so a bound click does nothing unless a subclass overrides it.
     */
    public void onPrimaryClick(View view) {
    }

    public void onExtraClick(View view) {
    }

    public void onSecondaryClick(View view) {
    }

    /**
     * Called when the row is let go; stops the vip panel countdown.
     */
    public void onRelease() {
        vipPanel.cancel();
    }

    public PayRewardViewModel(Context context) {
        super(context);
    }
}
