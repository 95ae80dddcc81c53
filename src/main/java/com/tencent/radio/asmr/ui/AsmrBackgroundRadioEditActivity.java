package com.tencent.radio.asmr.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AsmrBackgroundRadioEditFragment registers itself to open in.
 */
public class AsmrBackgroundRadioEditActivity extends RadioContainerActivity
{
}
