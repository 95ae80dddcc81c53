/*
 * Container activity that opens and closes with no transition animation and uses a translucent
 * light theme; the launching intent can switch theme support off.
 */
package com.tencent.radio.playback.ui;

import android.os.Bundle;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioContainerActivity;

public class RadioPlayCustomTimeActivity extends RadioContainerActivity {
    public static final String IS_THEME_SUPPORT = "IS_THEME_SUPPORT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing 0, 0 here and again after finish suppresses both the enter and exit animations.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isThemeSupport() {
        // Defaults to true when the intent's extras lack this flag.
        return getIntent().getExtras().getBoolean(IS_THEME_SUPPORT, true);
    }

    @Override
    public int getLightThemeId() {
        return R.style.AppTheme_RadioLight_Translucent;
    }
}
