/*
 * Shows a loading spinner for the room id passed in the intent, then decides where to go: it
 * closes at once for a bad id or a conflicting live session, asks to switch when another room is
 * live, or asks the server for room info. The reply in onBizResult opens the live player, the
 * replay page or the end page depending on the room status, and the activity then finishes. roomId
 * is set in onCreate and read later by requestRoomInfoFromServer, including from the dialog's
 * delayed callback.
 */
package com.tencent.radio.videolive.ui;

import EVBEBEX.GetLiveShowRoomInfoRsp;
import EVBEBEX.LiveShowRoomInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.videolive.model.AVLiveParam;
import com.tencent.radio.videolive.replay.AVReplayActivity;

import zalrenix.AppContext;
import zalrenix.AvLiveRequester;
import zalrenix.BizResultListener;
import zalrenix.BannerTips;
import zalrenix.LiveRoomManager;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;

public class LiveRoomLoadingActivity extends RadioBaseActivity implements BizResultListener
{
    /**
     * Intent extra holding the room id; a missing or empty value closes the page with an
     * invalid-parameter tip and sends no request.
     */
    public static final String KEY_ROOM_ID = "key_room_id";

    private String roomId;
    private RadioAlertDialog switchRoomDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Turns off the enter animation; the matching call in onAutoLoginSucceed turns off the
        // exit animation.
        overridePendingTransition(0, 0);

        setContentView(R.layout.radio_video_live_loading_layout);
        ((FrameLoading) findViewById(R.id.loading)).startLoading();
        roomId = getIntent().getStringExtra(KEY_ROOM_ID);

        if (TextUtils.isEmpty(roomId))
        {
            BannerTips.broadcastTip(2, R.string.boot_param_invalid, 1000, null, null);

            onAutoLoginSucceed();
            return;
        }

        // A session is already live: recording refuses the new room, the same room only shows a
        // tip, and any other room falls through to the switch dialog.
        if (LiveRoomManager.getInstance().isLiving())
        {
            if (LiveRoomManager.getInstance().isRecording())
            {
                BannerTips.broadcastTip(2, R.string.av_live_start_other_room_tips,
                        1000, null, null);

                onAutoLoginSucceed();
                return;
            }

            if (TextUtils.equals(LiveRoomManager.getInstance().getRoomId(), roomId))
            {
                BannerTips.broadcastTip(2, R.string.av_live_the_same_room, 1000, null, null);

                onAutoLoginSucceed();
                return;
            }

            onAutoLoginFailed();
            return;
        }

        requestRoomInfoFromServer();
    }

    /**
     * Despite its name, this only finishes the page with no exit animation, and every path that
     * ends loading goes through it, whether it succeeded or failed.
     */
    private void onAutoLoginSucceed()
    {
        overridePendingTransition(0, 0);
        finish();
    }

    private void onAutoLoginFailed()
    {
        // The dialog cannot be cancelled, so the user must choose: OK stops the current live and
        // requests the new room, while Cancel closes the page.
        switchRoomDialog = new RadioAlertDialog(this);
        switchRoomDialog.setPositiveButton(R.string.ok,
                v ->
                {
                    LiveRoomManager.getInstance().stopLive();

                    // The request is posted to run on the main thread 2000 ms after stopLive
                    // returns, not right away.
                    MainThreadUtils.postDelayed(() -> requestRoomInfoFromServer(), 2000L);
                })
                .setNegativeButton(R.string.cancel,
                        v ->
                        {
                            onAutoLoginSucceed();
                        })
                .setMessage(R.string.av_live_not_the_same_room_dialog_msg)
                .setCancelable(false);
        switchRoomDialog.show();
    }

    @Override
    public boolean isThemeSupport()
    {
        return false;
    }

    @Override
    public void onBizResult(BizResult bizResult)
    {
        // Only results with id 33003 are handled here; any other id leaves the page open.
        if (bizResult.getId() == 33003)
        {
            if (bizResult.getSucceed() && bizResult.getData() != null)
            {
                GetLiveShowRoomInfoRsp rsp = (GetLiveShowRoomInfoRsp) bizResult.getData();
                LiveShowRoomInfo roomInfo = rsp.liveShowRoomInfo;
                if (roomInfo != null)
                {
                    Logger3.debug("AvLiveLoading", "onBizResult: room status = " + roomInfo.roomStatus);

                    // Status 0, 2 or 5 opens the live player, 8 opens replay with a tip, 1 or 9
                    // opens the end page, and any other value shows the invalid-info tip.
                    if (roomInfo.roomStatus == 2 ||
                            roomInfo.roomStatus == 0 ||
                            roomInfo.roomStatus == 5)
                    {
                        AVLiveParam liveParam = AVLiveParam.fromLiveShowRoomInfo(rsp.liveShowRoomInfo);
                        // fromLiveShowRoomInfo can return null here, and then a tip is shown
                        // instead of starting AVLiveActivity.
                        if (liveParam != null)
                        {
                            Intent intent = new Intent(this, AVLiveActivity.class);
                            intent.putExtra("KEY_LIVE_PARAM", liveParam);
                            startActivity(intent);
                        }
                        else
                        {
                            BannerTips.broadcastTip(1, R.string.av_live_room_info_is_not_valid,
                                    1000, null, null);
                        }
                    }
                    else if (roomInfo.roomStatus == 8)
                    {
                        BannerTips.broadcastTip(2, R.string.av_live_and_redirect_replay, 1000,
                                null, null);
                        AVReplayActivity.startPage(this, roomInfo);
                    }
                    else if (roomInfo.roomStatus == 1 ||
                            roomInfo.roomStatus == 9)
                    {
                        AVLiveEndPageFragment.start(this, roomInfo.roomID, roomInfo);
                    }
                    else
                    {
                        BannerTips.broadcastTip(1, R.string.av_live_room_info_is_not_valid, 1000,
                                null, null);
                    }
                }
            }
            else
            {
                BannerTips.broadcastTip(2, bizResult.getResultMsg(), 1000, null, null);
                Logger3.error("AvLiveLoading", "getRoomInfo fail");
            }
            // This runs after every handled result, including a null roomInfo, which opens no page
            // and shows no tip, so the loading page never stays behind.
            onAutoLoginSucceed();
        }
    }

    /**
     * Sends the request for the roomId stored in onCreate, with this activity as the listener, so
     * the reply arrives in onBizResult. If the service is missing, nothing is sent and the loading
     * page stays open.
     */
    public void requestRoomInfoFromServer()
    {
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null)
        {
            requester.getLiveShowRoomInfo(roomId, 1, null, this);
        }
    }
}
