/*
 * Activity that recent-item edit fragments register as their container; it turns its title bar off
 * after the base onCreate, because those fragments set up their own action bar.
 */
package com.tencent.radio.mine.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class MineRecentEditActivity extends RadioContainerActivity {
    public MineRecentEditActivity() {
        // dalvik verification hack
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(false);
    }
}
