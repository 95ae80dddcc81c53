/*
 * Container activity that enables immersive mode right after the parent's onCreate runs.
 */
package com.tencent.radio.profile.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class AnchorProfileActivity extends RadioContainerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the parent's setup is done first.
        setImmersive(true);
    }
}
