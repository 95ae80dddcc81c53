/*
 * Shows the user privacy settings screen in the shared container activity, with a fixed light
 * theme and no title bar.
 */
package com.tencent.radio.setting;

import android.os.Bundle;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioContainerActivity;

public class SettingUserPrivacyActivity extends RadioContainerActivity {

    @Override
    public boolean isThemeSupport() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views created during
        // activity setup.
        setTheme(R.style.AppTheme_RadioLight_ActionBarOverlay);
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(false);
    }
}
