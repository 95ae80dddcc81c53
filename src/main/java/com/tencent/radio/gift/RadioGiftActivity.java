package com.tencent.radio.gift;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioSendGiftFragment registers itself to open in.
 */
public class RadioGiftActivity extends RadioContainerActivity
{
}
