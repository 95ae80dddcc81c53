package com.tencent.radio.mine.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class MineFollowAllAnchorActivity extends RadioContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables container mode right after the base setup.
        enableContainerMode(true);
    }
}
