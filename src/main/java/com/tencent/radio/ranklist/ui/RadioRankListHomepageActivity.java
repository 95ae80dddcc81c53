package com.tencent.radio.ranklist.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioRankListHomepageFragment and RankListHomeFragment register themselves to open in.
 */
public class RadioRankListHomepageActivity extends RadioContainerActivity
{
}
