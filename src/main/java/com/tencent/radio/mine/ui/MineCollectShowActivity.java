package com.tencent.radio.mine.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that MineCollectShowFragment registers itself to open in.
 */
public class MineCollectShowActivity extends RadioContainerActivity
{
}
