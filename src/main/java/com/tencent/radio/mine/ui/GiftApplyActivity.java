package com.tencent.radio.mine.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that GiftApplyFragment registers itself to open in.
 */
public class GiftApplyActivity extends RadioContainerActivity
{
}
