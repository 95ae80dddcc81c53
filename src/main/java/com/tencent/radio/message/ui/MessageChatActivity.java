/*
 * Container activity that never calls initContainer. After base creation it clears the window
 * background and hides the minibar.
 */
package com.tencent.radio.message.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class MessageChatActivity extends RadioContainerActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting a null drawable leaves the window with no background of its own behind the
        // content.
        getWindow().setBackgroundDrawable(null);
        setMinibarVisibility(false);
    }
}
