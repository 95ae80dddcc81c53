package com.tencent.radio.albumdetail.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AlbumDownloadFragment and AnthologyDownloadFragment register themselves to open in.
 */
public class AlbumDownloadActivity extends RadioContainerActivity
{
}
