package com.tencent.radio.asmr.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AsmrBackgroundRadioFragment registers itself to open in.
 */
public class AsmrBackgroundRadioActivity extends RadioContainerActivity
{
}
