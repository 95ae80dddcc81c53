package com.tencent.radio.videolive.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AVLiveEndPageFragment and AVLiveErrorPageFragment register themselves to open in.
 */
public class AVLiveEndPageActivity extends RadioContainerActivity
{
}
