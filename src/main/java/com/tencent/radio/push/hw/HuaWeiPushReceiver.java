/*
 * Handles Huawei push SDK callbacks. Tokens go to HuaWeiPushManager.bindToken. Each non-empty
 * message is queued on the PushHandler thread, Base64- and proto-decoded into PushHuawei, and
 * dropped unless its recvuin equals the logged-in uid. A matching payload is passed to
 * PushReceiveProcessor. Notification open or button events cancel the notification named in the
 * extras before the base class handles them.
 */
package com.tencent.radio.push.hw;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.tencent.radio.push.data.PushHuawei;

import zalrenix.Base64Codec;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.PushHandler;
import zalrenix.PushReceiveProcessor;
import zalrenix.ProtoCodec;
import zalrenix.PushMessage;

import java.util.ArrayList;
import java.util.Iterator;

public class HuaWeiPushReceiver extends PushReceiver {

    public static final String TAG = "HuaweiPushRevicer";
    /**
     * Created and touched only inside runnables posted to the push handler, so every access
     * happens on that handler's thread.
     */
    private ArrayList<byte[]> pushMsgList = null;

    @Override
    public void onToken(final Context context, final String token, final Bundle extras) {
        Logger3.info(TAG, "onToken, token = " + token);
        HuaWeiPushManager.getInstance().bindToken(token);
    }

    @Override
    public boolean onPushMsg(final Context context, final byte[] msg, final Bundle bundle) {
        Logger3.info(TAG, "onPushMsg");
        if(HuaWeiPushChecker.isHuaWeiPushSupported()) {
            if (null != msg && msg.length > 0) {
                // Decoding and dispatch run on the push handler rather than on the SDK's calling
                // thread.
                getPushProcessHandler().post(() -> {
                    if(pushMsgList == null){
                        pushMsgList = new ArrayList<>();
                    }
                    pushMsgList.add(msg);
                    processPushData(pushMsgList);
                });
            } else {
                Logger3.error(TAG, "onPushMsg msg nothing");
            }
        }
        // The result is false on every path.
        return false;
    }

    private void processPushData(ArrayList<byte[]> msgList) {
        Logger3.info(TAG, "processPushData");
        String loginUin = RadioContext.getInstance().getAccountContext().getUid();
        // With no logged-in uid, nothing is removed, so queued messages stay and are processed
        // with the next push that arrives after login.
        if(!TextUtils.isEmpty(loginUin)) {
            for (Iterator<byte[]> it = msgList.iterator(); it.hasNext(); ) {
                // 推送内容为 Base64(NO_WRAP) 编码
                byte[] bytesFromServer = Base64Codec.decode(it.next(), 2);
                PushHuawei pushHuawei = ProtoCodec.decode(new PushHuawei(), bytesFromServer);
                if (pushHuawei == null) {
                    Logger3.warn(TAG, "processPushData fail, pushHuawei is null");
                } else {
                    // The comparison is on strings: recvuin 12345 matches only a uid of exactly
                    // "12345".
                    if(!TextUtils.equals(String.valueOf(pushHuawei.recvuin), loginUin)){
                        Logger3.warn(TAG, "processPushData uin mismatched recvuin:" + pushHuawei.recvuin + ", loginUin: " + loginUin);
                    }else{
                        showPushData(pushHuawei.data);
                    }
                }
                // Each message is removed after one attempt, whether it failed to decode,
                // mismatched or was shown, so none is retried.
                it.remove();
            }
        }else{
            Logger3.error(TAG, "processPushData uid is null");
        }
    }


    private void showPushData(byte[] pushDataFromServer){
        if (null != pushDataFromServer && pushDataFromServer.length > 0) {
            Logger3.info(TAG, "showPushData show notification");
            PushMessage pushMessage = PushMessage.create();
            pushMessage.setData(pushDataFromServer);
            PushReceiveProcessor.processPush(pushMessage);
        } else {
            Logger3.error(TAG, "showPushData pushDataFromServer nothing");
        }
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Logger3.info(TAG, "onEvent");
        if (Event.NOTIFICATION_OPENED.equals(event)
                || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // Zero is the default when the key is absent, and only a non-zero id is cancelled.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if (null != manager) {
                    manager.cancel(notifyId);
                }
            }
            String content = "received extra msg： " + extras.getString(
                    "pushMsg");
            Logger3.info(TAG, "onEvent, event = " + event + ", content = " + content);
        }
        // The base handler runs for every event, including ones not matched above.
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Logger3.info(TAG, "onPushState, pushState = " + pushState);
    }

    private Handler getPushProcessHandler() {
        return PushHandler.getInstance().getHandler();
    }
}
