package com.tencent.radio.gift;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioSendGiftFragment registers itself to open in.
 */
public class RadioGiftActivity extends RadioContainerActivity
{
    @Override
    public int getLightThemeId()
    {
        return R.style.AppTheme_RadioLight_Translucent_NoActionBar;
    }
}
