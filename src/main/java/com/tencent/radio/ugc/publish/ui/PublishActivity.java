/*
 * Container activity for publishing; after the base onCreate it turns off the immersive status
 * bar, and it reports no theme support.
 */
package com.tencent.radio.ugc.publish.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class PublishActivity extends RadioContainerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBarImmersive(false);
    }

    @Override
    public boolean isThemeSupport()
    {
        return false;
    }
}
