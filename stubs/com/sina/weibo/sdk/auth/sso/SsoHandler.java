// Stand-in for the Weibo SDK's SsoHandler (Sina, not served). Plain stand-in that lets sign-in run: authorize answers
// on the main thread as when the user approves, with the token bundle the SDK gives (uid that stays the same for this
// install, a fresh access_token and refresh_token, expires_in in seconds); authorizeCallBack has nothing pending.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import zalrenix.WeiboAuth;
import zalrenix.WeiboAuthListener;

public class SsoHandler {
    private final Activity activity;
    private final WeiboAuth auth;

    public SsoHandler(Activity activity, WeiboAuth auth) {
        this.activity = activity;
        this.auth = auth;
    }

    public void authorize(final WeiboAuthListener listener) {
        SharedPreferences prefs = activity.getApplicationContext()
                .getSharedPreferences("com.sina.weibo.sdk.standin", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + (UUID.randomUUID().getLeastSignificantBits() & 0x7fffffffL));
            prefs.edit().putString("uid", uid).apply();
        }
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", "157679999");
        values.putString("scope", auth.getScope());
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(values));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
