package com.tencent.radio.support.ui;

import android.view.View;

/**
 * Feedback form fields: a field that gets focus no longer counts as the field in error.
 */
class SupportFocusListener implements View.OnFocusChangeListener {
    private final BaseSupportFragment fragment;

    SupportFocusListener(BaseSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && fragment.errorView == v) {
            fragment.errorView = null;
        }
    }
}
