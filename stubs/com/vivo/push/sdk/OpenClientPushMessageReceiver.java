// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.vivo.push.model.UPSNotificationMessage;

/** Receives the SDK's broadcasts; the stand-in sends none. */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) { }

    public void onReceiveRegId(Context context, String regId) { }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) { }
}
