/*
 * Backs a panel for buying jindou. It hands the balance info from PayBalanceManager to a
 * BuyJindouViewModel2 helper built on the binding's jindou layout, and hands it over again
 * whenever an ImageData event arrives. showNeedJindou sets a visibility flag and a tip whose
 * amount digits are coloured and bold, then asks the helper to preselect that amount. View clicks
 * and amount picks from the helper go to a JindouCallback set through setCallback; while none is
 * set they are dropped.
 */
package zalrenix;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 购买元气结构
 */
public class BuyJindouViewModel implements View.OnClickListener, BuyJindouViewModel2.PayClickListener {
    public final ObservableField<CharSequence> tipText = new ObservableField<>();
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final BuyJindouViewModel2 jindouHelper;
    private JindouCallback callback;

    public BuyJindouViewModel(JindouSelectBaseBinding binding) {
        jindouHelper = new BuyJindouViewModel2(binding.jindouLayout);
        jindouHelper.setListener(this);
        refreshStatus(PayBalanceManager.getInstance().getOperationalInfo());
        // Registration comes after the first refreshStatus, so the initial bind uses the cached
        // info and later ImageData events refresh it.
        EventBus.getInstance().registerWeak(this);
    }

    private void refreshStatus(@Nullable MidasMpInfo balance) {
        jindouHelper.bindTradeItems(balance);
    }


    /**
     * The event's image field is the MidasMpInfo that is passed on to the helper, and this handler
     * is delivered in EventMode.MAIN.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handlePayResult(@NonNull RadioEventModels.ActionHolder.ImageData event) {
        refreshStatus(event.image);
    }


    public void showNeedJindou(int amount, boolean visibility) {
        visible.set(visibility);
        // Zero or a negative amount clears the tip, but the helper still receives the amount
        // below.
        if (amount <= 0) {
            tipText.set(null);
        } else {
            String amountStr = String.valueOf(amount);
            String text = RadioUtil.getFormattedString(R.string.buy_jindou_need_more, amountStr);
            // Finds the digits inside the formatted text so only they get styled; for amount 30,
            // the span covers the two characters of "30" starting where they first appear.
            int start = text.indexOf(amountStr);
            SpannableString ss = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(RadioUtil.getColor2(R.color.skin_t1));
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it and text
            // inserted at its end does not.
            ss.setSpan(colorSpan, start, start + amountStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(styleSpan, start, start + amountStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tipText.set(ss);
        }
        // Runs for every amount, including zero or less.
        jindouHelper.selectAmount(amount);
    }

    public void setCallback(JindouCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Only the back and cancel ids get their own callbacks; any other clicked view id counts
        // as confirm.
        switch (v.getId()) {
            case R.id.buy_item_back:
                if (null != callback) {
                    callback.onBack();
                }
                break;
            case R.id.buy_item_cancel:
                if (null != callback) {
                    callback.onCancel();
                }
                break;
            default:
                if (null != callback) {
                    callback.onConfirm();
                }
                break;
        }
    }

    @Override
    public void onPayClick(int amount) {
        if (null != callback) {
            callback.onCountChanged(amount);
        }
    }

    public interface JindouCallback {
        void onBack();

        void onCancel();

        void onConfirm();

        void onCountChanged(int amount);
    }
}
