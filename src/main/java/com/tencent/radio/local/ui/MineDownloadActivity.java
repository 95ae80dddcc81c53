package com.tencent.radio.local.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that MineDownloadFragment registers itself to open in.
 */
public class MineDownloadActivity extends RadioContainerActivity
{
}
