/*
 * Reserves a live room without a screen of its own. It reads the room id from the KEY_ROOM_ID
 * extra, sends reserveLiveRoom when the user is logged in, broadcasts a tip with the result and
 * finishes. Without an id it finishes at once. Without a login it opens the auth screen and
 * finishes instead of sending the request.
 */
package com.tencent.radio.videolive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;

import zalrenix.AppIntents;
import zalrenix.AvLiveRequester;
import zalrenix.BannerTips;
import zalrenix.BizResultListener;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;

public class LiveRoomDoAppointmentActivity extends RadioBaseActivity implements BizResultListener {
    /**
     * Intent extra that the caller must set; an empty value closes the activity.
     */
    public static final String KEY_ROOM_ID = "key_room_id";

    private String roomId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero animations, so opening this activity shows no transition.
        overridePendingTransition(0, 0);

        roomId = getIntent().getStringExtra(KEY_ROOM_ID);
        if (TextUtils.isEmpty(roomId)) {
            // A tip is broadcast (it outlives this activity), no request is sent, and the activity
            // finishes.
            BannerTips.broadcastTip(1, R.string.boot_param_invalid, 1000, null, null);
            finish();
        } else {
            // true only when the user is logged in
            if (onAutoLoginFailed()) {
                onAutoLoginSucceed();
            }
        }
    }

    @Override
    public boolean isThemeSupport() {
        return false;
    }

    private void onAutoLoginSucceed() {
        // The result arrives in onBizResult, which finishes the activity; if the service is
        // missing, no request is sent and nothing here finishes the activity.
        AvLiveRequester requester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (requester != null) {
            requester.reserveLiveRoom(roomId, this);
        }
    }

    private boolean onAutoLoginFailed() {
        if (!RadioContext.getInstance().getAccountContext().isLogin()) {
            // Opens the auth screen and closes this activity, so the caller sends no reservation.
            unregisterLoginReceiver();

            Logger3.debug("AvLiveDoAppointment", "doAppointment() not login");
            return false;
        } else {
            return true;
        }
    }

    protected void unregisterLoginReceiver() {
        Intent intent = AppIntents.createAuthIntent(this);
        intent.putExtra("key_show_without_check_login", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBizResult(BizResult result) {
        // Other result ids are ignored and do not finish the activity.
        if (result.getId() == 33013) {
            if (result.getSucceed()) {
                // The flag defaults to false, so a result without it shows the cancel message.
                if (result.getBoolean("key_is_do_reserve", false)) { //预约
                    BannerTips.broadcastTip(0, R.string.av_live_appoint_success, 1000, null, null);
                } else { //取消预约
                    BannerTips.broadcastTip(0, R.string.av_live_cancel_appoint_success, 1000, null, null);
                }
                Logger3.debug("AvLiveDoAppointment", "doAppointment() success");
            } else {
                BannerTips.broadcastTip(2, RadioUtil.getString3(R.string.av_live_appoint_fail), 1000, null, null);
                Logger3.error("AvLiveDoAppointment", "doAppointment() fail:" + result.getResultMsg());
            }
            // Finishes after success and failure alike.
            finish();
        }
    }
}
