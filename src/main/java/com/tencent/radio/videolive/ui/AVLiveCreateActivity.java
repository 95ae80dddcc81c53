package com.tencent.radio.videolive.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AVLiveCreateFragment registers itself to open in.
 */
public class AVLiveCreateActivity extends RadioContainerActivity
{
}
