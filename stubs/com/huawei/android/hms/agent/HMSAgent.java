// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.huawei.hms.support.api.push.PushReceiver;
import standin.push.LocalPushToken;

/** Huawei push: getToken succeeds and the token is delivered to the app's PushReceiver; no message ever arrives. */
public class HMSAgent {
    private static final String VENDOR = "hms";
    private static volatile Context appContext;

    public static void init(Application application) {
        appContext = application == null ? null : application.getApplicationContext();
    }

    public interface ResultHandler {
        void onResult(int code);
    }

    public static final class Push {
        private Push() { }

        public static void getToken(ResultHandler handler) {
            Context app = appContext;
            Handler main = new Handler(Looper.getMainLooper());
            if (app == null) {
                if (handler != null) main.post(() -> handler.onResult(-1));
                return;
            }
            String token = LocalPushToken.obtain(app, VENDOR);
            if (handler != null) main.post(() -> handler.onResult(0));
            app.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(app.getPackageName()).putExtra(PushReceiver.EXTRA_TOKEN, token));
        }

        public static void deleteToken(String token, ResultHandler handler) {
            Context app = appContext;
            if (app != null) LocalPushToken.clear(app, VENDOR);
            if (handler != null) new Handler(Looper.getMainLooper()).post(() -> handler.onResult(0));
        }
    }
}
