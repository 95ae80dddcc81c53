package com.tencent.radio.albumdetail.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AlbumDetailWriteCommentFragment registers itself to open in.
 */
public class AlbumDetailWriteCommentActivity extends RadioContainerActivity
{
}
