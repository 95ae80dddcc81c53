package com.tencent.radio.pay;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioBuyItemFragment registers itself to open in.
 */
public class RadioBuyItemActivity extends RadioContainerActivity
{
}
