package zalrenix;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * The gold-bean top-up panel: shows how many beans are missing and passes buy, close and back on
 * to the page.
 */
public class JinDouPanel extends FragmentViewModel {
    public interface JinDouPanelCallback {
        void onBuy(int needJinDou);

        void onClose();

        void onBack();
    }

    public final ObservableInt needJinDou = new ObservableInt();
    public final ObservableField<String> needJinDouText = new ObservableField<>();
    private final JinDouBinding binding;
    private JinDouPanelCallback callback;

    public JinDouPanel(RadioBaseFragment fragment, JinDouBinding binding) {
        super(fragment);
        this.binding = binding;
    }

    public void setNeedJinDou(int count) {
        needJinDou.set(count);
        needJinDouText.set(String.valueOf(count));
    }

    public void setCallback(JinDouPanelCallback callback) {
        this.callback = callback;
    }

    /** Buys the amount in the text (it may have been edited); -1 when it is empty or not a number. */
    public void onBuyClick(View view) {
        if (callback == null) {
            return;
        }
        int amount;
        try {
            String text = needJinDouText.get();
            amount = text == null || text.trim().isEmpty() ? -1 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            amount = -1;
        }
        callback.onBuy(amount);
    }

    public void onCloseClick(View view) {
        if (callback != null) {
            callback.onClose();
        }
    }

    public void onBackClick(View view) {
        if (callback != null) {
            callback.onBack();
        }
    }
}
