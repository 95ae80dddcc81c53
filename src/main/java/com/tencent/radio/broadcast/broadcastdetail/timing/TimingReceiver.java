/*
 * Dispatches broadcast timing updates by action string. The notification-update action decodes a
 * show and its broadcast info, then starts timing through BroadcastTiming only while that show is
 * live. The live room play-show-change action decodes an all-day schedule and hands it to
 * LiveRoomShowUpdateMonitor. The UI-update action just asks the same monitor to post a UI refresh.
 * Any other action is ignored.
 */
package com.tencent.radio.broadcast.broadcastdetail.timing;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import zalrenix.BroadcastTiming;
import zalrenix.LiveRoomShowUpdateMonitor;
import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.WupCodec;

public class TimingReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        if (TextUtils.equals(action, "update_broadcast_notification")) {
            BroadcastShow broadcastShow = WupCodec.decode(BroadcastShow.class, intent.getByteArrayExtra("book_broadcast_show"));
            // Both payloads are decoded from byte extras; either one missing, or an empty showId,
            // stops the update with an error log.
            BroadcastInfo broadcastInfo = WupCodec.decode(BroadcastInfo.class, intent.getByteArrayExtra("book_broadcast_INFO"));

            if (broadcastInfo != null && broadcastShow != null && !TextUtils.isEmpty(broadcastShow.showId)) {
                Logger3.debug("broadcast.TimingReceiver", "onReceive update broadcastShow, name=" + broadcastShow.showName + " id=" + broadcastShow.showId + RadioUtil.formatTimeRange(broadcastShow
                        .startTime, broadcastShow.endTime));

                // A show that is not live is only logged; timing is never started for it.
                if (!BroadcastTiming.isLive(broadcastShow)) {
                    Logger3.error("broadcast.TimingReceiver", "broadcastShow isn't living");
                } else {
                    BroadcastTiming.startTiming2(broadcastShow, broadcastInfo);
                }

            } else {
                Logger3.error("broadcast.TimingReceiver", "broadcastShow data is null");
            }
        } else if (TextUtils.equals(action, "action_update_broadcast_live_room_play_show_change")) {
            Logger3.debug("broadcast.TimingReceiver", "onReceive update PLAY_SHOW_CHANGE");
            AllDayBroadcastInfo allDayBroadcastInfo = WupCodec.decode(AllDayBroadcastInfo.class, intent.getByteArrayExtra(
                    "extra_broadcast_alldaybroadcastinfo"));
            // Without a decoded schedule, nothing is posted to the monitor.
            if (allDayBroadcastInfo == null) {
                Logger3.error("broadcast.TimingReceiver", "broadcastInfo data is null");
                return;
            }
            LiveRoomShowUpdateMonitor.getInstance().postPlayShowChange(allDayBroadcastInfo);
        } else if (TextUtils.equals(action, "action_update_broadcast_live_room_ui_update")) {
            Logger3.debug("broadcast.TimingReceiver", "onReceive update UI_UPDATE");
            // This action carries no payload, so the monitor is notified unconditionally.
            LiveRoomShowUpdateMonitor.getInstance().postUIUpdate();
        }
    }
}
