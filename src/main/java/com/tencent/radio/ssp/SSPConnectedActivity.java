package com.tencent.radio.ssp;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that SSPConnectedFragment registers itself to open in.
 */
public class SSPConnectedActivity extends RadioContainerActivity
{
}
