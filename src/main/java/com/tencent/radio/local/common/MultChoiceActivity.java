package com.tencent.radio.local.common;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that MultChoiceFragment registers itself to open in.
 */
public class MultChoiceActivity extends RadioContainerActivity
{
}
