package com.tencent.radio.asmr.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AsmrSoundBackgroundRadioMainFragment registers itself to open in.
 */
public class AsmrBackgroundRadioMainActivity extends RadioContainerActivity
{
}
