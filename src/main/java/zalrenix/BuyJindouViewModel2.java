/*
 * Drives a six-tier coin purchase panel through data binding. bindTradeItems fills each tier's
 * price and count from server items, or falls back to built-in defaults. selectAmount picks the
 * tier button that covers a requested amount and clicks it. onClick records the chosen price so
 * the pay-now button can hand it to the PayClickListener, with selectedAmount holding -1 when the
 * custom input was chosen.
 */
package zalrenix;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.pay.widget.PayUnitButton;

public class BuyJindouViewModel2 implements View.OnClickListener {
    /**
     * selectAmount's range checks assume prices rise from tier 1 to tier 6, as the defaults do.
     */
    public final ObservableInt tier1Price = new ObservableInt();
    public final ObservableInt tier1Count = new ObservableInt();
    public final ObservableInt tier2Price = new ObservableInt();
    public final ObservableInt tier2Count = new ObservableInt();
    public final ObservableInt tier3Price = new ObservableInt();
    public final ObservableInt tier3Count = new ObservableInt();
    public final ObservableInt tier4Price = new ObservableInt();
    public final ObservableInt tier4Count = new ObservableInt();
    public final ObservableInt tier5Price = new ObservableInt();
    public final ObservableInt tier5Count = new ObservableInt();
    public final ObservableInt tier6Price = new ObservableInt();
    public final ObservableInt tier6Count = new ObservableInt();
    /**
     * True lets amounts above the fifth price go to the custom input; bindTradeItems sets it to
     * the negation of midasMpInfo.hasAnyPay().
     */
    public final ObservableBoolean isCustomEnabled = new ObservableBoolean();
    public final ObservableInt customAmount = new ObservableInt();
    public final ObservableField<String> descriptionText = new ObservableField<>();
    public final ObservableField<String> payButtonText = new ObservableField<>(ResourceUtils.getString(R.string.pay_now));

    private final PayButtonsBaseBinding binding;
    /**
     * Price of the last clicked tier button, or -1 after the custom button; it stays 0 until one
     * of them is clicked.
     */
    private int selectedAmount;
    private int lastAmount = -1;
    private PayClickListener listener;

    public BuyJindouViewModel2(PayButtonsBaseBinding binding) {
        this.binding = binding;
        resetDefaults();
    }

    /**
     * Restores the built-in prices with zero counts and clears the description; customAmount and
     * payButtonText keep their values.
     */
    private void resetDefaults() {
        tier1Price.set(60);
        tier1Count.set(0);
        tier2Price.set(180);
        tier2Count.set(0);
        tier3Price.set(300);
        tier3Count.set(0);
        tier4Price.set(680);
        tier4Count.set(0);
        tier5Price.set(1280);
        tier5Count.set(0);
        tier6Price.set(5180);
        tier6Count.set(0);
        isCustomEnabled.set(true);
        descriptionText.set(null);
    }

    public void bindTradeItems(@Nullable MidasMpInfo midasMpInfo) {
        // Only a list of exactly six items is used, one per tier; a null info, a null list or any
        // other size falls back to the defaults.
        boolean hasValidItems = midasMpInfo != null && midasMpInfo.items != null && midasMpInfo.items.size() == 6;

        if (hasValidItems) {
            isCustomEnabled.set(!midasMpInfo.hasAnyPay());

            // Item i fills tier i+1, its itemNum becoming the price and its sendNum the count; the
            // loop bound keeps the index in 1..6, so getTierField never returns null here.
            for (int i = 0; i < midasMpInfo.items.size(); i++) {
                MidasSendItem item = midasMpInfo.items.get(i);
                ObservableInt priceField = getTierField(i + 1, true);
                if (priceField != null) {
                    priceField.set(item.itemNum);
                }
                ObservableInt countField = getTierField(i + 1, false);
                if (countField != null) {
                    countField.set(item.sendNum);
                }
            }

            descriptionText.set(buildDescription(midasMpInfo));
        } else {
            resetDefaults();
        }
    }

    public void selectAmount(int amount) {
        // Asking for the same amount again does nothing, so the button is not clicked twice.
        if (lastAmount == amount) return;
        lastAmount = amount;

        // Picks the lowest tier whose price is at least the amount. With default prices, 200 is
        // above 180 and at most 300, so the third button is chosen, while anything up to 60, zero
        // and negatives included, chooses the first.
        PayUnitButton targetButton = null;
        if (lastAmount <= tier1Price.get()) {
            targetButton = binding.firstUnitButton;
        } else if (tier1Price.get() < lastAmount && lastAmount <= tier2Price.get()) {
            targetButton = binding.secondUnitButton;
        } else if (tier2Price.get() < lastAmount && lastAmount <= tier3Price.get()) {
            targetButton = binding.thirdUnitButton;
        } else if (tier3Price.get() < lastAmount && lastAmount <= tier4Price.get()) {
            targetButton = binding.fourthUnitButton;
        } else if (tier4Price.get() < lastAmount && lastAmount <= tier5Price.get()) {
            targetButton = binding.fifthUnitButton;
        } else if (tier5Price.get() < lastAmount) {
            if (isCustomEnabled.get()) {
                customAmount.set(amount);
                targetButton = binding.moneyInputButton;
            } else {
                targetButton = binding.sixthUnitButton;
            }
        }

        // A found button is marked recommended, wired to this view model's onClick and then
        // clicked in code.
        if (targetButton != null) {
            targetButton.setRecommended(true);
            targetButton.setCustomClickListener(this);
            targetButton.performClick();
        }
    }

    public void setPayButtonText(String text) {
        payButtonText.set(text);
    }

    /**
     * Joins the two titles with two spaces, so "A" and "B" give "A  B"; if one is empty the other
     * is returned unchanged, and it may itself be empty or null.
     */
    private String buildDescription(MidasMpInfo info) {
        if (info == null) return null;
        if (TextUtils.isEmpty(info.firstTitle)) return info.upToPayTitle;
        if (TextUtils.isEmpty(info.upToPayTitle)) return info.firstTitle;
        return info.firstTitle + "  " + info.upToPayTitle;
    }

    @Nullable
    private ObservableInt getTierField(int index, boolean isPrice) {
        switch (index) {
            case 1: return isPrice ? tier1Price : tier1Count;
            case 2: return isPrice ? tier2Price : tier2Count;
            case 3: return isPrice ? tier3Price : tier3Count;
            case 4: return isPrice ? tier4Price : tier4Count;
            case 5: return isPrice ? tier5Price : tier5Count;
            case 6: return isPrice ? tier6Price : tier6Count;
            default: return null;
        }
    }

    public void setListener(PayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_jindou_1:
                selectedAmount = tier1Price.get();
                break;
            case R.id.buy_jindou_2:
                selectedAmount = tier2Price.get();
                break;
            case R.id.buy_jindou_3:
                selectedAmount = tier3Price.get();
                break;
            case R.id.buy_jindou_4:
                selectedAmount = tier4Price.get();
                break;
            case R.id.buy_jindou_5:
                selectedAmount = tier5Price.get();
                break;
            case R.id.buy_jindou_6:
                selectedAmount = tier6Price.get();
                break;
            case R.id.buy_jindou_custom:
                selectedAmount = -1;
                break;
            case R.id.buy_item_dialog_paynow_btn:
                // The -1 marker from the custom button swaps in customAmount; with no earlier
                // button click selectedAmount is still 0 and 0 is sent. Without a listener this
                // click does nothing.
                int finalAmount = (selectedAmount == -1) ? customAmount.get() : selectedAmount;
                if (listener != null) listener.onPayClick(finalAmount);
                break;
        }
    }

    public interface PayClickListener {
        void onPayClick(int coinAmount);
    }
}
