// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import standin.push.LocalPushToken;
import java.util.Collections;

/** Xiaomi push: registration succeeds with a local id, delivered as a "register" command result; no message ever arrives. */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static final String VENDOR = "mipush";

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        String regId = LocalPushToken.obtain(app, VENDOR);
        Intent intent = new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND,
                new MiPushCommandMessage(COMMAND_REGISTER, 0L, "", Collections.singletonList(regId)));
        app.sendBroadcast(intent);
    }

    public static void unregisterPush(Context context) {
        LocalPushToken.clear(context.getApplicationContext(), VENDOR);
    }

    public static String getRegId(Context context) {
        return LocalPushToken.peek(context.getApplicationContext(), VENDOR);
    }
}
