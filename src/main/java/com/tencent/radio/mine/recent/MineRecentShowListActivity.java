package com.tencent.radio.mine.recent;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that MineRecentShowListFragment registers itself to open in.
 */
public class MineRecentShowListActivity extends RadioContainerActivity
{
}
