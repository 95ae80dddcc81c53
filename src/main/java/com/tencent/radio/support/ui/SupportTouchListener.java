package com.tencent.radio.support.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Feedback form fields: touching the field in error clears the error mark; the touch itself is
 * left to the field.
 */
class SupportTouchListener implements View.OnTouchListener {
    private final BaseSupportFragment fragment;

    SupportTouchListener(BaseSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && fragment.errorView == v) {
            fragment.errorView = null;
        }
        return false;
    }
}
