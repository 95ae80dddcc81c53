// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import standin.push.LocalPushToken;

/** vivo push: turning push on succeeds with a local id; no message ever arrives. */
public class PushClient {
    private static final String VENDOR = "vivo";
    private static PushClient instance;
    private final Context context;

    private PushClient(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context);
        return instance;
    }

    public boolean isSupport() { return true; }

    public void initialize() { }

    public void turnOnPush(IPushActionListener listener) {
        LocalPushToken.obtain(context, VENDOR);
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
    }

    public void turnOffPush(IPushActionListener listener) {
        LocalPushToken.clear(context, VENDOR);
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(0));
    }

    public String getRegId() { return LocalPushToken.peek(context, VENDOR); }
}
