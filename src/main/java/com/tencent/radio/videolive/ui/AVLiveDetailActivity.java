package com.tencent.radio.videolive.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AVLiveDetailFragment registers itself to open in.
 */
public class AVLiveDetailActivity extends RadioContainerActivity
{
}
