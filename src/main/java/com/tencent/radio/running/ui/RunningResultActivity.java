package com.tencent.radio.running.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RunningResultFragment registers itself to open in.
 */
public class RunningResultActivity extends RadioContainerActivity
{
}
