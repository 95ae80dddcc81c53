package com.tencent.radio.videolive.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AtmosphereFrequentlyDetailFragment registers itself to open in.
 */
public class AtmosphereDetailActivity extends RadioContainerActivity
{
}
