/*
 * Hosts the support fragments, which bind themselves to it in their static blocks; getLayoutStyle
 * reports style 0.
 */
package com.tencent.radio.support.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public final class SupportActivity extends RadioContainerActivity {
    public SupportActivity() {
        Class<NotDoVerifyClasses> verifyClass = NotDoVerifyClasses.class;
    }

    public int getLayoutStyle() {
        return 0;
    }
}
