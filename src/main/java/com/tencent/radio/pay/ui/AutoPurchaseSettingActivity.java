package com.tencent.radio.pay.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AutoPurchaseSettingFragment registers itself to open in.
 */
public class AutoPurchaseSettingActivity extends RadioContainerActivity
{
}
