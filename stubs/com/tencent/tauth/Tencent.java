// Stand-in for the QQ Connect SDK's Tencent (Tencent, not served). Plain stand-in that lets sign-in and share run:
// login answers on the main thread as the SDK does when the user approves (ret 0, an openid that stays the same for
// this install, a fresh access_token, pay_token and expires_in) for the app to hand to its WNS login; shareToQQ,
// shareToQzone and publishToQzone hand the request back as the result (ret 0 plus the request's fields).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static volatile boolean permissionGranted;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Set once the user has agreed to the privacy terms; the SDK refuses to sign in before. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Results are delivered straight to the listener, so nothing is left for onActivityResult. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** The stand-in keeps no session, so there is nothing to drop. */
    public void logout(Context context) {
    }

    public int login(Fragment fragment, String scope, final IUiListener listener) {
        if (!permissionGranted) {
            post(() -> listener.onError(new UiError(-6, "permission not granted", null)));
            return -1;
        }
        SharedPreferences prefs = context.getSharedPreferences("com.tencent.tauth.standin", Context.MODE_PRIVATE);
        String id = prefs.getString("openid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("openid", id).apply();
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", id);
            result.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            result.put("pay_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            result.put("expires_in", 7776000L);
            result.put("scope", scope);
            result.put("appid", appId);
        } catch (JSONException ignored) {
        }
        post(() -> listener.onComplete(result));
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private static void share(Bundle params, final IUiListener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            for (String key : params.keySet()) {
                result.put(key, JSONObject.wrap(params.get(key)));
            }
        } catch (JSONException ignored) {
        }
        post(() -> listener.onComplete(result));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
