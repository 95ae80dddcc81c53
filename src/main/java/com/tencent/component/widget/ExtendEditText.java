package com.tencent.component.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 输入框：可限制最大长度并在超出时通知，可在按返回键时清除焦点。
 */
public class ExtendEditText extends EditText {

    /**
     * 输入超过最大长度时回调
     */
    public interface LimitListener {
        void onLimitExceeded(int maxLength);
    }

    private LimitListener limitListener;
    private boolean clearFocusOnBack;
    private int maxLength = -1;
    private zalrenix.LengthConverters.LengthConverter lengthConverter;

    public ExtendEditText(Context context) {
        super(context);
    }

    public ExtendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLimitListener(LimitListener listener) {
        limitListener = listener;
    }

    /**
     * 最大字符数；多出的输入被截掉并通知 LimitListener
     */
    public void setMaxLength(int length) {
        maxLength = length;
        setFilters(new InputFilter[]{new LengthFilter(length)});
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * 长度计算方式；为 null 时按字符数计算
     */
    public void setLengthConverter(zalrenix.LengthConverters.LengthConverter converter) {
        lengthConverter = converter;
    }

    public void setClearFocusOnBack(boolean clear) {
        clearFocusOnBack = clear;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (clearFocusOnBack && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && hasFocus()) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    private final class LengthFilter extends InputFilter.LengthFilter {
        private final int max;

        LengthFilter(int max) {
            super(max);
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (lengthConverter != null) {
                int keep = max - (lengthConverter.length(dest) - lengthConverter.length(dest.subSequence(dstart, dend)));
                CharSequence in = source.subSequence(start, end);
                if (lengthConverter.length(in) <= keep) {
                    return null;
                }
                int e = in.length();
                while (e > 0 && lengthConverter.length(in.subSequence(0, e)) > keep) {
                    e--;
                }
                if (limitListener != null) {
                    limitListener.onLimitExceeded(max);
                }
                return in.subSequence(0, e);
            }
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);
            // out 不为 null 表示输入被截断
            if (out != null && limitListener != null) {
                limitListener.onLimitExceeded(max);
            }
            return out;
        }
    }
}
