package com.tencent.radio.freeflow.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that KingCardActiveFragment registers itself to open in.
 */
public class KingCardActiveActivity extends RadioContainerActivity
{
}
