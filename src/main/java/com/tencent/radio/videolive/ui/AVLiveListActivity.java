package com.tencent.radio.videolive.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AVLiveHomepageFragment and AVLiveListFragment register themselves to open in.
 */
public class AVLiveListActivity extends RadioContainerActivity
{
}
