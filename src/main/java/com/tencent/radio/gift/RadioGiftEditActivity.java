package com.tencent.radio.gift;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioQuantityEditFragment registers itself to open in.
 */
public class RadioGiftEditActivity extends RadioContainerActivity
{
}
