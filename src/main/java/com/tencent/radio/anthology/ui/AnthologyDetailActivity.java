package com.tencent.radio.anthology.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AnthologyDetailFragment registers itself to open in.
 */
public class AnthologyDetailActivity extends RadioContainerActivity
{
}
