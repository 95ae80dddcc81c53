package com.tencent.radio.pay.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that MineBalanceFragment registers itself to open in.
 */
public class MineBalanceActivty extends RadioContainerActivity
{
}
