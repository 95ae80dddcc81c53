// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Receives the SDK's broadcasts; the stand-in sends only the token. */
public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String EXTRA_TOKEN = "device_token";

    public enum Event { NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION_TOKEN.equals(intent.getAction())) {
            onToken(context, intent.getStringExtra(EXTRA_TOKEN), intent.getExtras() == null ? new Bundle() : intent.getExtras());
        }
    }

    public void onToken(Context context, String token, Bundle extras) { }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) { return false; }

    public void onEvent(Context context, Event event, Bundle extras) { }

    public void onPushState(Context context, boolean pushState) { }
}
