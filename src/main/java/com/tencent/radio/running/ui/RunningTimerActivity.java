package com.tencent.radio.running.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RunningTimerFragment registers itself to open in.
 */
public class RunningTimerActivity extends RadioContainerActivity
{
}
