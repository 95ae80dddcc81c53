/*
 * Container activity whose only setup beyond the base onCreate is initContainer(true). The other
 * container activities here pass false.
 */
package com.tencent.radio.message.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class MessageCenterActivity extends RadioContainerActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(true);
    }
}
