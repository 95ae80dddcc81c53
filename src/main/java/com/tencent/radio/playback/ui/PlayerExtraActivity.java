/*
 * A full-screen container activity with its title bar turned off and a light theme. When it
 * finishes, it picks the closing animation based on whether the player wrapper currently has an
 * activity bound.
 */
package com.tencent.radio.playback.ui;

import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioContainerActivity;

public class PlayerExtraActivity extends RadioContainerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTitleBarEnabled(false);
    }

    @Override
    public void finish() {
        super.finish();

        // A bound player activity means the screen revealed underneath slides in from the top;
        // otherwise only this activity slides out to the bottom.
        boolean playerVisible = PlayerViewWrapper.getInstance().getActivity() != null;
        if (playerVisible) {
            overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
        } else {
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        }
    }

    @Override
    public int getLightThemeId() {
        return R.style.AppTheme_RadioLight_NoActionBar;
    }

}
