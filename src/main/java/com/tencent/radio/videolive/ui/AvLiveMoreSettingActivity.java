package com.tencent.radio.videolive.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AVLiveMoreSettingFragment and ChatSilenceListFragment register themselves to open in.
 */
public class AvLiveMoreSettingActivity extends RadioContainerActivity
{
}
