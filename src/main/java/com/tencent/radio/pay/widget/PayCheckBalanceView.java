/*
 * Inflates the balance-check layout into itself and exposes setters for the balance text, the
 * shortfall or sufficiency message, and the pay-now and cancel handlers, as BalanceCheckDialog
 * uses them. It keeps no balance state: each setter writes straight to a child view.
 */
package com.tencent.radio.pay.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.ResourceUtils;
import zalrenix.ThemeUtils;

public class PayCheckBalanceView extends FrameLayout {

    private TextView mineBalanceText;
    private TextView needPayText;
    private Button payNowButton;
    private View cancelButton;

    public PayCheckBalanceView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.transparent);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as the root attaches the layout as its children, so the lookups
        // below search that tree.
        View rootView = LayoutInflater.from(context).inflate(R.layout.radio_check_balance_dialog, this);
        payNowButton = (Button) rootView.findViewById(R.id.pay_now_btn);
        mineBalanceText = (TextView) rootView.findViewById(R.id.check_balance_dialog_money);
        needPayText = (TextView) rootView.findViewById(R.id.check_balance_dialog_need_pay);
        cancelButton = rootView.findViewById(R.id.check_balance_dialog_cancel);
    }

    public void setOnPayNowClickListener(OnClickListener listener) {
        payNowButton.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setMineBalance(int balance) {
        mineBalanceText.setText(String.valueOf(balance));
    }

    /**
     * A negative value means the balance is short by its absolute value; zero or more shows the
     * enough-balance text. For example, -20 formats 20 into the too-low message and colours that
     * number with skinT1.
     */
    public void setNeedPayMoney(int money) {
        if (money < 0) {
            money = Math.abs(money);
            String text = String.format(
                    ResourceUtils.getString(R.string.mine_balance_to_low), money);
            SpannableString spannableString = new SpannableString(text);
            // indexOf takes the first run of these digits anywhere in the formatted text. If none
            // is found, the text is shown without colour.
            int start = text.indexOf(String.valueOf(money));
            if (start != -1) {
                spannableString.setSpan(new ForegroundColorSpan(
                                ThemeUtils.getThemeColor(getContext(), R.attr.skinT1)), start,
                        start + String.valueOf(money).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            needPayText.setText(spannableString);
        } else {
            needPayText.setText(ResourceUtils.getString(R.string.mine_balance_enough));
        }
    }
}
