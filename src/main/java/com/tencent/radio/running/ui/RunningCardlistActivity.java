package com.tencent.radio.running.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RunningCardlistFragment registers itself to open in.
 */
public class RunningCardlistActivity extends RadioContainerActivity
{
}
