package com.tencent.radio.videolive.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AVLiveBGMManageFragment, AVLiveSoundEffectManageFragment and RadioAtmosphereTabFragment register themselves to open in.
 */
public class AvLiveAtmosphereManageActivity extends RadioContainerActivity
{
}
