package com.tencent.radio.broadcast.liveroom.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that LiveRoomDetailFragment registers itself to open in.
 */
public class LiveRoomDetailActivity extends RadioContainerActivity
{
}
