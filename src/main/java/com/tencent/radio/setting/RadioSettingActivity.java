package com.tencent.radio.setting;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity for FreeFlowTestFragment and the other 12 pages registered to it.
 */
public class RadioSettingActivity extends RadioContainerActivity
{
}
