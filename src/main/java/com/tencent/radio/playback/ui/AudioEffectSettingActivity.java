/*
 * Activity that turns off theme support by returning false from isThemeSupport.
 */
package com.tencent.radio.playback.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class AudioEffectSettingActivity extends RadioContainerActivity
{
    @Override
    public boolean isThemeSupport()
    {
        return false;
    }
}
