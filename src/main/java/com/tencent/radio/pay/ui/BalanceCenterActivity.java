package com.tencent.radio.pay.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that BalanceCenterFragment registers itself to open in.
 */
public class BalanceCenterActivity extends RadioContainerActivity
{
}
