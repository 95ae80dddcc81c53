/*
 * Activity that adds nothing to its container base except calling initContainer with true during
 * onCreate.
 */
package com.tencent.radio.issue.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class IssueActivity extends RadioContainerActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(true);
    }
}
