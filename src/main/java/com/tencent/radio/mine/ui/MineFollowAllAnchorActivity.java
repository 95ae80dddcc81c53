/*
 * Container activity that calls initContainer(true) once the base onCreate has run.
 */
package com.tencent.radio.mine.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class MineFollowAllAnchorActivity extends RadioContainerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(true);
    }
}
