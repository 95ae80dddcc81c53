// Stand-in for the WNS SDK's AbstractPushService (Tencent, not served): the app's service for WNS pushes. The WNS
// service stand-in sends no pushes, so messages only arrive through deliver (e.g. from the app's own receivers).
package com.tencent.wns.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import zalrenix.PushMessage;
import zalrenix.WnsClient;

public abstract class AbstractPushService extends Service {
    public abstract boolean onPushReceived(PushMessage[] messages);

    public abstract boolean onCustomPush(String account, String command, String content);

    public abstract HandlerThread getPushThread();

    public abstract void onPushStateChanged(String account, boolean enabled);

    public abstract WnsClient getWnsClient();

    /** Hands messages to onPushReceived on the push thread. */
    public void deliver(final PushMessage[] messages) {
        HandlerThread thread = getPushThread();
        if (thread != null && thread.getLooper() != null) {
            new Handler(thread.getLooper()).post(() -> onPushReceived(messages));
        } else {
            onPushReceived(messages);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
