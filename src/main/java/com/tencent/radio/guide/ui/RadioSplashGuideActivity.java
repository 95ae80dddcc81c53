/*
 * Hosts a splash guide screen with no enter animation and a custom slide on exit.
 */
package com.tencent.radio.guide.ui;

import android.os.Bundle;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;

public class RadioSplashGuideActivity extends AppContainerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that no enter transition runs.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    public int getContentLayoutId() {
        return 0;
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that it replaces the default exit transition.
        overridePendingTransition(R.anim.radio_push_in, R.anim.group_slide_out_to_left);
    }
}
