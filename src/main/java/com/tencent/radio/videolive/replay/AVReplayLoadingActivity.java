/*
 * Shows a loading animation while it asks the server for a room's info by the ID in the launch
 * intent. If the response carries a playable URL it opens AVReplayActivity. In every other case,
 * as in any handled response, it shows a tip and finishes. A missing or empty room ID makes it
 * finish at once without a request.
 */
package com.tencent.radio.videolive.replay;

import EVBEBEX.GetLiveShowRoomInfoRsp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.common.widget.FrameLoading;

import zalrenix.AppContext;
import zalrenix.AvLiveRequester;
import zalrenix.BannerTips;
import zalrenix.BizResultListener;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.ReplayUtils;
import zalrenix.AvReplayManager;

public class AVReplayLoadingActivity extends RadioBaseActivity implements BizResultListener
{
    public static final String KEY_ROOM_ID = "key_room_id";
    private String roomId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.radio_video_live_loading_layout);
        FrameLoading loading = findViewById(R.id.loading);
        loading.startLoading();
        Intent intent = getIntent();
        roomId = intent.getStringExtra(KEY_ROOM_ID);
        // Asking for the room already replaying only shows a tip. Loading still goes on unless the
        // ID is empty.
        if (AvReplayManager.getInstance().hasRoom()
            && TextUtils.equals(AvReplayManager.getInstance().getRoomId(), roomId))
        {
            BannerTips.showInfoTip(this, R.string.av_replay_the_same_room);
        }
        if (TextUtils.isEmpty(roomId))
        {
            BannerTips.broadcastTip(1, R.string.boot_param_invalid,
                1000, null, null);
            finish();
            return;
        }
        requestRoomInfoFromServer();
    }

    @Override
    public void onBizResult(BizResult result)
    {
        // Only results with ID 33003 are handled. Any other result leaves the activity open.
        if (result.getId() == 33003)
        {
            if (result.getSucceed() && result.getData() != null)
            {
                GetLiveShowRoomInfoRsp rsp = (GetLiveShowRoomInfoRsp) result.getData();
                // A room with no play URL from ReplayUtils counts as a failure, just like a failed
                // request.
                if (rsp != null && rsp.liveShowRoomInfo != null
                    && !TextUtils.isEmpty(ReplayUtils.getPlayUrl(rsp.liveShowRoomInfo)))
                {
                    AVReplayActivity.startPage(this, rsp.liveShowRoomInfo);
                }
                else
                {
                    BannerTips.broadcastTip(2, R.string.av_replay_get_video_url_fail,
                        1000, null, null);
                    Logger3.error("AVReplay.Loading", "video url empty");
                }
            }
            else
            {
                BannerTips.broadcastTip(2, R.string.av_replay_get_video_url_fail,
                    1000, null, null);
                BannerTips.showWarningTip(AppContext.getInstance().getApplication(), result.getResultMsg());
                Logger3.error("AVReplay.Loading", "getRoomInfo fail");
            }
            // Finishes after both success and failure, so this screen never stays behind the
            // replay.
            finish();
        }
    }

    public void requestRoomInfoFromServer()
    {
        AvLiveRequester requester = RadioContext.getInstance().findService(AvLiveRequester.class);
        // If no AvLiveRequester service is found, no request is made and the loading screen stays
        // up.
        if (requester != null)
        {
            requester.getLiveShowRoomInfo(roomId, 1, null, this);
        }
    }
}
