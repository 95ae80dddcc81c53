// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

/** Entry of the mini-program SDK. No mini-program runtime exists here: a launch reports that it can't be opened. */
public class MiniSDK {
    public static final String CANNOT_OPEN = "无法打开小程序";
    private static final String TAG = "MiniSDK";

    public static void init(Application application) { }

    public static void preloadMiniApp(Context context) { }

    public static void startMiniApp(Context context, MiniAppInfo info) {
        reportCannotOpen(context, info == null ? null : info.appId);
    }

    public static void startMiniApp(Context context, String link, int scene, int from) {
        reportCannotOpen(context, link);
    }

    public static void stopMiniApp(Context context, MiniAppInfo info) { }

    public static void stopAllMiniApp(Context context) { }

    private static void reportCannotOpen(Context context, String what) {
        Log.w(TAG, "can't open mini program " + what + ": no mini-program runtime");
        if (context == null) return;
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, CANNOT_OPEN, Toast.LENGTH_SHORT).show());
    }
}
