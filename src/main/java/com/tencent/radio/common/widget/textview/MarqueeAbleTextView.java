/*
 * Controls when a text view's marquee scrolls. It does this by overriding isFocused and toggling
 * the selected state, because the TextView marquee runs only while the view counts as focused or
 * selected. The focus flag is turned off while attaching and when the view is detached.
 * isMarqueeRunning reads TextView's internal marquee by reflection.
 */
package com.tencent.radio.common.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import zalrenix.RadioUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MarqueeAbleTextView extends CommonTextView {
    private boolean marqueeFocus = true;

    public MarqueeAbleTextView(Context context) {
        super(context);
    }

    public MarqueeAbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeAbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports the marquee flag instead of real input focus, so the marquee can run without the
     * view holding focus.
     */
    @Override
    public boolean isFocused() {
        return marqueeFocus;
    }

    /**
     * Switching selection on and then off makes TextView re-check its marquee and stop it.
     */
    public void stopMarquee() {
        marqueeFocus = false;
        setSelected(true);
        setSelected(false);
    }

    @Override
    protected void onAttachedToWindow() {
        // Hides the forced focus only while super.onAttachedToWindow runs, then restores the flag.
        boolean focused = marqueeFocus;
        marqueeFocus = false;
        super.onAttachedToWindow();
        marqueeFocus = focused;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMarquee();
        clearFocus();
        super.onDetachedFromWindow();
    }

    public void startMarquee() {
        // The marquee is not started while touch exploration (accessibility) is enabled.
        if (!RadioUtil.isTouchExplorationEnabled()) {
            marqueeFocus = true;
            setSelected(false);
            setSelected(true);
        }
    }

    /**
     * Reads TextView's private mMarquee field and its isRunning method by reflection. Any failure,
     * or a missing marquee, yields false.
     */
    public boolean isMarqueeRunning() {
        boolean ret = false;
        try {
            Field marqueeField = TextView.class.getDeclaredField("mMarquee");
            if (marqueeField != null) {
                marqueeField.setAccessible(true);
                Object marqueeObj = marqueeField.get(this);
                if (marqueeObj != null) {
                    Method method = marqueeObj.getClass().getDeclaredMethod("isRunning");
                    if (method != null) {
                        method.setAccessible(true);
                        ret = (Boolean) method.invoke(marqueeObj);
                    }
                }
            }

        } catch (Throwable e) {
        }
        return ret;
    }
}
