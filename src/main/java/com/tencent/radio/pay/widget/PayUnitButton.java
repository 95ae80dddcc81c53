/*
 * One selectable recharge option. In fixed mode it shows the charge, any bonus and the price; in
 * custom mode it shows an edit box for an amount. The mode and the recommend badge come from
 * layout attributes. A click selects this option and, through LinkageView, resets the other
 * Linkable views near it, keeping a single selection in a group. The selected flag drives
 * refreshViews and updateAmountText. In custom mode getChargeAmount parses the edit box and writes
 * the result back to chargeAmount.
 */
package com.tencent.radio.pay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.AppResources;
import zalrenix.Logger;
import zalrenix.PriceUtils;
import zalrenix.ResourceUtils;

public class PayUnitButton extends LinkageView implements View.OnClickListener {

    private TextView recommendCornerView;
    private EditText customAmountEdit;
    private ViewGroup fixAmountPanel;
    private TextView amountText;
    private TextView presentText;
    private TextView moneyText;

    /**
     * In custom mode this holds the last parsed edit value, or -1 after text that does not parse.
     */
    private int chargeAmount;
    private int presentAmount;
    private boolean selected = false;
    private boolean recommended;
    /**
     * Set once from attribute index 0 in the constructor; nothing shown changes it later.
     */
    private boolean customInput;
    private OnClickListener customClickListener;

    public PayUnitButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                AppResources.Styleable.PayUnitButton, 0, 0);
        // Index 1 is the recommended flag and index 0 the custom-input flag; both default to
        // false.
        recommended = a.getBoolean(1, false);
        customInput = a.getBoolean(0, false);

        a.recycle();

        initViews();
    }

    private void initViews() {
        // inflate with a parent returns that parent, so root is this view and its click listener
        // covers the whole button.
        View root = inflate(getContext(), R.layout.radio_pay_unit_button, this);

        recommendCornerView = (TextView) findViewById(R.id.recommend_corner_iv);
        customAmountEdit = (EditText) findViewById(R.id.charge_custom_et);
        fixAmountPanel = (ViewGroup) findViewById(R.id.charge_fix_amount_panel);
        amountText = (TextView) findViewById(R.id.charge_amount_tv);
        presentText = (TextView) findViewById(R.id.charge_present_tv);
        moneyText = (TextView) findViewById(R.id.charge_money_tv);

        // The edit box shares the listener, so tapping it also selects this button and resets its
        // siblings.
        customAmountEdit.setOnClickListener(this);
        root.setOnClickListener(this);

        // Done and Go close the keyboard and consume the action; any other action is left to
        // default handling.
        customAmountEdit.setOnEditorActionListener((tv, actionId, event) -> {
            boolean handled = false;
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_GO:
                    hideKeyboard();
                    handled = true;
                    break;
            }
            return handled;
        });
        customAmountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reformats the price text, but only in custom mode.
                onCustomAmountChanged();
            }
        });

        // refreshViews runs first to set visibility, because getChargeAmount reads the edit box
        // only while it is visible.
        refreshViews();
        updateAmountText();
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Reports this button's own selected flag to accessibility services.
        info.setSelected(selected);
    }

    private void refreshViews() {
        if (customInput) {
            customAmountEdit.setVisibility(View.VISIBLE);
            // Selecting shows the cursor and focuses the box; deselecting clears its focus.
            customAmountEdit.setCursorVisible(selected);
            customAmountEdit.setSelected(selected);
            if (selected) {
                customAmountEdit.requestFocus();
            } else {
                customAmountEdit.clearFocus();
            }
            fixAmountPanel.setVisibility(View.GONE);
        } else {
            fixAmountPanel.setVisibility(View.VISIBLE);
            fixAmountPanel.setSelected(selected);
            customAmountEdit.setVisibility(View.GONE);
        }
        recommendCornerView.setVisibility(recommended ? View.VISIBLE : View.GONE);
        moneyText.setSelected(selected);
    }

    private void onCustomAmountChanged() {
        if (customInput) {
            updateAmountText();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // A repeated value does nothing. The keyboard is hidden only when a custom-mode button
        // actually becomes deselected.
        if (selected != this.selected) {
            this.selected = selected;
            refreshViews();
            updateAmountText();
            hideKeyboardIfDeselected(customInput, this.selected);
        }
    }

    public void setRecommended(boolean recommended) {
        if (recommended != this.recommended) {
            this.recommended = recommended;
            refreshViews();
        }
    }

    public void addCustomTextWatcher(TextWatcher watcher) {
        customAmountEdit.addTextChangedListener(watcher);
    }

    public void removeCustomTextWatcher(TextWatcher watcher) {
        customAmountEdit.removeTextChangedListener(watcher);
    }

    public void setCustomClickListener(OnClickListener listener) {
        if (customClickListener != listener) {
            customClickListener = listener;
        }
    }

    /**
     * In custom mode the edit box is visible, so updateAmountText immediately replaces the charge
     * given here with the parsed edit value. Only the present amount keeps its value.
     */
    public void setAmounts(int charge, int present) {
        this.chargeAmount = charge;
        this.presentAmount = present;
        updateAmountText();
    }

    public int getChargeAmount() {
        // Empty text, non-digits or a number outside int range give -1; for example, "12" gives
        // 12.
        if (customInput && customAmountEdit.getVisibility() == VISIBLE) {
            int amount;
            String txt = customAmountEdit.getText().toString();
            try {
                amount = Integer.parseInt(txt);
            } catch (NumberFormatException err) {
                amount = -1;
            }
            this.chargeAmount = amount;
        }
        return this.chargeAmount;
    }

    public void setEditMoney(int money) {
        if (customAmountEdit.getVisibility() == View.VISIBLE) {
            String txt;
            // Zero or less clears the box. setText triggers the text watcher, which refreshes the
            // price, and the cursor is then moved to the end.
            if (money > 0) {
                txt = String.valueOf(money);
            } else {
                txt = null;
            }
            customAmountEdit.setText(txt);
            try {
                Spannable spn = customAmountEdit.getText();
                Selection.setSelection(spn, spn.length());
            } catch (Exception e) {
                Logger.error(PayUnitButton.class.getSimpleName(), e.toString());
            }
        }
    }

    private void updateAmountText() {
        int amount = getChargeAmount();
        if (customInput) {
            String amountText;
            // Zero or less, including -1 from bad input, shows "-". Multiples of 10 use the
            // whole-number string and other amounts the decimal one, so 30 and 25 are formatted
            // differently.
            if (amount > 0) {
                if (amount % 10 == 0) {
                    amountText = ResourceUtils.getString(R.string.charge_money_text, PriceUtils.toMoney(amount));
                } else {
                    amountText = ResourceUtils.getString(R.string.charge_money_text_in_float, PriceUtils.toMoney((float) amount));
                }
            } else {
                amountText = "-";
            }
            moneyText.setText(amountText);
        } else {
            // The bonus line is shown only for a positive present amount.
            if (presentAmount > 0) {
                presentText.setVisibility(View.VISIBLE);
                presentText.setText(ResourceUtils.getString(R.string.send_num_format, presentAmount));
            } else {
                presentText.setVisibility(View.GONE);
            }
            amountText.setText(ResourceUtils.getString(R.string.charge_jindou_text, amount));
            moneyText.setText(ResourceUtils.getString(R.string.charge_money_text, PriceUtils.toMoney(amount)));
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back pressed while an input method is active clears focus within this button before the
        // key continues as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onLinkageReset() {
        // A sibling's click deselects this button through the same path as any other deselection.
        setSelected(false);
    }

    private void hideKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private void hideKeyboardIfDeselected(boolean customInput, boolean selected) {
        if (customInput && !selected) {
            hideKeyboard();
        }
    }

    @Override
    public void onClick(View v) {
        // Selection runs before the sibling reset, and the outside listener is called last with
        // this button as its view.
        setSelected(true); // always to be selected when clicked
        notifySiblingLinkage();
        if (customClickListener != null) {
            customClickListener.onClick(this);
        }
    }
}
