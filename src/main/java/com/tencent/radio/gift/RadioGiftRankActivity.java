package com.tencent.radio.gift;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioGiftRankFragment and RadioLiveGiftRankFragment register themselves to open in.
 */
public class RadioGiftRankActivity extends RadioContainerActivity
{
}
