package com.tencent.radio.useractivity.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that NewUserActivityFragment registers itself to open in.
 */
public class NewUserActivityActivity extends RadioContainerActivity
{
}
