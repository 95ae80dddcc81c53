package com.tencent.radio.running.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RunningAlbumInfoFragment registers itself to open in.
 */
public class RunningAlbumInfoActivity extends RadioContainerActivity
{
}
