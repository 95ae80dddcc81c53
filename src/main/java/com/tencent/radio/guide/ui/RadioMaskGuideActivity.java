package com.tencent.radio.guide.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioMaskGuideFragment registers itself to open in.
 */
public class RadioMaskGuideActivity extends RadioContainerActivity
{
}
