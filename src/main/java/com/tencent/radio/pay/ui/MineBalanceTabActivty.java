/*
 * Empty container activity; MineBalanceTabFragment registers itself to be hosted here.
 */
package com.tencent.radio.pay.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class MineBalanceTabActivty extends RadioContainerActivity
{
}
