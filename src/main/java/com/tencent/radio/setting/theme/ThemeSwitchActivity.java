package com.tencent.radio.setting.theme;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that ThemeSwitchFragment registers itself to open in.
 */
public class ThemeSwitchActivity extends RadioContainerActivity
{
}
