package com.tencent.radio.danmu;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioCommentFragment registers itself to open in.
 */
public class RadioCommentActivity extends RadioContainerActivity
{
    @Override
    public int getLightThemeId()
    {
        return R.style.AppTheme_RadioLight_Translucent_NoActionBar;
    }
}
