/*
 * Container activity for creating an album; once base setup is done it turns off the immersive
 * status bar, and it declines theme support.
 */
package com.tencent.radio.ugc.publish.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class CreateAlbumActivity extends RadioContainerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBarImmersive(false);
    }

    @Override
    public boolean isThemeSupport() { return false; }

}
