/*
 * A selectable amount option for a payment screen that shows either a fixed-amount button or, in
 * editable mode, a numeric text field for a custom amount. setEditable picks which of the two
 * child views is visible, and getTextView and getBackgroundView route text, hint, colour and
 * background calls to that active child. A click on either child marks this option chosen and
 * calls notifyParentLinkage on the LinkageView base, then forwards to the listener stored by
 * setOnClickListener with this whole view as the source. The base's onLinkage callback deselects
 * the option. getMoney reads the typed amount in editable mode and otherwise returns the stored
 * fixed amount.
 */
package com.tencent.radio.pay.ui;

import android.content.Context;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.AppConfig;
import zalrenix.DisplayUtils;
import zalrenix.EditorActionListeners;
import zalrenix.Logger;
import zalrenix.MoneyUtils;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;

public class PayUnitButton extends LinkageView implements View.OnClickListener
{
    /**
     * Text colour when not chosen. It is read from the theme attribute skinT2 except in layout
     * preview, and setStyle can replace it.
     */
    @ColorInt
    private int normalTextColor;
    @ColorInt
    private int selectedTextColor;
    /**
     * Drawable resources for the active child's background, which refreshState switches according
     * to choosed.
     */
    private int unselectedBackground = R.drawable.transparent;
    private int selectedBackground = R.drawable.radio_tag_hollow;
    private EditText moneyInput;
    private Button buyButton;
    /**
     * Last amount. setButtonMoney sets it, and in editable mode getMoney overwrites it with the
     * parsed input or -1.
     */
    private int money;
    /**
     * The outer listener is kept here rather than registered on the container, so it is only
     * reached through onClick after selection.
     */
    private View.OnClickListener clickListener;
    /**
     * Whether the corner marker may appear on the chosen option.
     */
    private boolean showCorner = true;
    private View selectedCorner;
    /**
     * Current selection state. setChoosed compares against it so the change hook and restyling run
     * only on a real change.
     */
    private boolean choosed = false;
    /**
     * Picks the input field (true) or the button (false). It defaults to false, so a freshly
     * inflated view shows the button.
     */
    private boolean editable = false;

    public PayUnitButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    private void initView()
    {
        inflate(getContext(), R.layout.radio_pay_unit_button, this);
        // isInEditMode is true in the layout editor preview, where the theme lookup is skipped and
        // both colours stay 0.
        if (!isInEditMode())
        {
            normalTextColor = ThemeUtils.getThemeColor(getContext(), R.attr.skinT2);
            selectedTextColor = ThemeUtils.getThemeColor(getContext(), R.attr.skinT2);

        }
        moneyInput = (EditText) findViewById(R.id.balance_center_buy_tv);
        buyButton = (Button) findViewById(R.id.balance_center_buy_btn);
        selectedCorner = findViewById(R.id.balance_corner_selected);
        // Both children send clicks to onClick, so tapping either one selects this option.
        moneyInput.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        moneyInput.setOnEditorActionListener(EditorActionListeners.createEditorActionListener(this));
        // Applies the default mode so exactly one of the two children is visible from the start.
        setEditable(editable);
    }

    /**
     * Done or Go from the soft keyboard hides it and reports the action as handled. Any other
     * action returns false, so the field's default handling still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        boolean flag = false;
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO))
        {
            hideKeyboard();
            flag = true;
        }
        return flag;
    }

    public void addTextWatcher(TextWatcher textWatcher)
    {
        moneyInput.addTextChangedListener(textWatcher);
    }

    public void removeTextWatcher(TextWatcher textWatcher)
    {
        moneyInput.removeTextChangedListener(textWatcher);
    }

    /**
     * Clicks whichever child is active. This goes through onClick, so the option is selected and
     * the listener notified as for a real tap.
     */
    public void triggerClick()
    {
        getTextView().performClick();
    }

    /**
     * Overridden so the listener is stored instead of attached to this container. onClick later
     * calls it with this view as the source.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener)
    {
        clickListener = listener;
    }

    /**
     * Stores the amount and shows it on the active child through the unit_yuan format string. The
     * format receives both the raw value and the MoneyUtils.convertMoney result.
     */
    public void setButtonMoney(int m)
    {
        money = m;
        int human = MoneyUtils.convertMoney(money);
        getTextView().setText(RadioUtil.formatString(R.string.unit_yuan, money, human));
    }

    /**
     * While the input is visible, the typed text is parsed and cached in money. Empty or
     * non-integer text such as "" or "12.5" gives -1. When the input is hidden, the last value
     * from setButtonMoney is returned.
     */
    public int getMoney()
    {
        if (moneyInput.getVisibility() == View.VISIBLE)
        {
            String inputString = moneyInput.getText().toString();
            try
            {
                money = Integer.parseInt(inputString);
            }
            catch (NumberFormatException e)
            {
                money = -1;
            }
        }
        return money;
    }

    public void setEditMoney(int money)
    {
        if (moneyInput.getVisibility() == View.VISIBLE)
        {
            // Zero or negative amounts clear the field instead of showing a number. The whole
            // method does nothing while the field is hidden.
            moneyInput.setText(money <= 0 ? null : String.valueOf(money));
            try
            {
                // Moves the cursor to the end, for example to position 3 for "100", so typing
                // continues after the set digits. Failures are only logged.
                Spannable spanText = moneyInput.getText();
                Selection.setSelection(spanText, spanText.length());
            }
            catch (Exception ex)
            {
                Logger.e("PayUnitButton", ex.toString());
            }
        }
    }

    public void setHint(String text)
    {
        getTextView().setHint(text);
    }

    public void setTextSize(int resId)
    {
        // The dimension is read in pixels and converted with DisplayUtils.pxToDp.
        // TextView.setTextSize(float) takes scaled pixels, and the same size goes to both
        // children.
        moneyInput.setTextSize(DisplayUtils.pxToDp(getResources().getDimension(resId)));
        buyButton.setTextSize(DisplayUtils.pxToDp(getResources().getDimension(resId)));
    }

    public void setEditable(boolean mode)
    {
        editable = mode;
        if (editable)
        {
            moneyInput.setVisibility(View.VISIBLE);
            // The cursor starts hidden here. setChoosed shows it only once an editable option is
            // chosen.
            moneyInput.setCursorVisible(false);
            buyButton.setVisibility(View.GONE);
        }
        else
        {
            moneyInput.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selection, focus and cursor update on every call. The change hook and restyling run only
     * when choosed actually flips.
     */
    private void setChoosed(boolean flag)
    {
        setSelected(flag);
        TextView textView = getTextView();
        if (!flag)
        {
            textView.clearFocus();
        }
        else
        {
            textView.requestFocus();
        }
        // The cursor is visible only in editable mode while chosen.
        textView.setCursorVisible(editable && flag);
        if (choosed != flag)
        {
            choosed = flag;
            onChoosedChanged(editable, choosed);
            refreshState();
        }
    }

    /**
     * Styles only the active child. The corner shows only when the option is chosen and showCorner
     * is set.
     */
    private void refreshState()
    {
        getBackgroundView().setBackgroundResource(choosed ? selectedBackground : unselectedBackground);
        getTextView().setTextColor(choosed ? selectedTextColor : normalTextColor);
        selectedCorner.setVisibility(choosed && showCorner ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces every style value and redraws at once using the current choosed state.
     */
    public void setStyle(@DrawableRes int unselectedBackground, @DrawableRes int selectedBackground, @ColorInt int normalTextColor,
                         @ColorInt int selectedTextColor, boolean showCorner)
    {
        this.unselectedBackground = unselectedBackground;
        this.selectedBackground = selectedBackground;
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        this.showCorner = showCorner;
        refreshState();
    }

    /**
     * The back key while the keyboard is up clears focus from this view first. The event is not
     * consumed, so normal handling continues.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            this.clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Linkage callback from the base: deselects this option, which also hides the keyboard in
     * editable mode.
     */
    @Override
    public void onLinkage()
    {
        setChoosed(false);
    }

    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * Leaving the chosen state in editable mode closes the keyboard opened for the input.
     */
    private void onChoosedChanged(boolean isEditable, boolean isChoosed)
    {
        if (isEditable && !isChoosed)
        {
            hideKeyboard();
        }
    }

    private TextView getTextView()
    {
        return editable ? moneyInput : buyButton;
    }

    private View getBackgroundView()
    {
        return editable ? moneyInput : buyButton;
    }

    /**
     * Order matters: select first, then notify the linkage, then call the outer listener with this
     * whole view.
     */
    @Override
    public void onClick(View v)
    {
        setChoosed(true);
        notifyParentLinkage();
        if (clickListener != null)
        {
            clickListener.onClick(this);
        }
    }

    /**
     * Static entry to the private onEditorAction that returns its handled flag.
     */
    public static boolean dispatchEditorAction(PayUnitButton button, TextView v, int actionId, KeyEvent event)
    {
        return button.onEditorAction(v, actionId, event);
    }

}
