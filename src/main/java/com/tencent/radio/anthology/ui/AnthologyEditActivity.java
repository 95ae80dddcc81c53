package com.tencent.radio.anthology.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AnthologyEditFragment registers itself to open in.
 */
public class AnthologyEditActivity extends RadioContainerActivity
{
}
