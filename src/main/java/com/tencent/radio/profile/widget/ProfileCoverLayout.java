/*
 * A LinearLayout that passes each size change, after the base class has handled it, to at most one
 * listener through onSizeChanged2, so outside code can react to the cover's new and old
 * dimensions.
 */
package com.tencent.radio.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProfileCoverLayout extends LinearLayout {

    OnSizeChangeListener sizeChangeListener;

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        sizeChangeListener = listener;
    }

    public ProfileCoverLayout(Context context) {
        super(context);
    }

    public ProfileCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // With no listener registered, only the superclass handles the change.
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged2(w, h, oldw, oldh);
        }
    }

    public interface OnSizeChangeListener {
        void onSizeChanged2(int w, int h, int oldw, int oldh);
    }
}
