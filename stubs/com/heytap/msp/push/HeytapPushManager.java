// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.heytap.msp.push.callback.ICallBackResultService;
import standin.push.LocalPushToken;

/** HeyTap (OPPO) push: registration succeeds with a local id; no message ever arrives. */
public class HeytapPushManager {
    private static final String VENDOR = "heytap";
    private static volatile Context appContext;

    public static void init(Context context, boolean debug) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static boolean isSupportPush() { return true; }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback == null || context == null) return;
        String regId = LocalPushToken.obtain(context.getApplicationContext(), VENDOR);
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, regId));
    }

    public static void requestNotificationPermission() { }
}
