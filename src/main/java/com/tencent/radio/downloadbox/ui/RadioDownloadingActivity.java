package com.tencent.radio.downloadbox.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioDownloadingFragment registers itself to open in.
 */
public class RadioDownloadingActivity extends RadioContainerActivity
{
}
