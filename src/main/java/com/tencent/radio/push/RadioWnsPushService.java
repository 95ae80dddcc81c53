/*
 * Supplies the WNS push framework with its thread and client, and hands each received push message
 * to PushReceiveProcessor. This is the same processor HuaWeiPushReceiver uses for decoded vendor
 * pushes.
 */
package com.tencent.radio.push;

import android.os.HandlerThread;

import androidx.annotation.Nullable;

import com.tencent.wns.ipc.AbstractPushService;

import zalrenix.AppWnsManager;
import zalrenix.Logger3;
import zalrenix.PushHandler;
import zalrenix.PushReceiveProcessor;
import zalrenix.WnsClient;
import zalrenix.PushMessage;

public class RadioWnsPushService extends AbstractPushService {
    @Override
    public boolean onPushReceived(PushMessage[] pushMessages) {
        // A null array is logged but still reported as handled through the true return below.
        if (pushMessages == null) {
            Logger3.error("RadioWnsPushService", "receive push, pushDatas is null");
        } else {
            Logger3.info("RadioWnsPushService", "onPushReceived, size = " + pushMessages.length);
            for (PushMessage pushMsg : pushMessages) {
                PushReceiveProcessor.processPush(pushMsg);
            }
        }

        return true;
    }

    @Override
    public boolean onCustomPush(String s, String s1, String s2) {
        // Custom pushes are never handled here.
        return false;
    }

    @Override
    public HandlerThread getPushThread() {
        // Push callbacks run on the thread owned by the PushHandler singleton.
        return PushHandler.getInstance().getHandlerThread();
    }

    @Override
    public void onPushStateChanged(String s, boolean b) {
    }

    @Nullable
    @Override
    public WnsClient getWnsClient() {
        return AppWnsManager.getInstance().getClient();
    }
}
