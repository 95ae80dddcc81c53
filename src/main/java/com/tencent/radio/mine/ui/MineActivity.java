package com.tencent.radio.mine.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity for MineActivityCenterFragment, MineBoughtTabFragment and the other 6 pages registered to it.
 */
public class MineActivity extends RadioContainerActivity
{
}
