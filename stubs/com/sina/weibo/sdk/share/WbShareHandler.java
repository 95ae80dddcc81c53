// Stand-in for the Weibo SDK's WbShareHandler (Sina, not served). Plain stand-in that lets share run: shareMessage
// hands the post back as shared, on the main thread, to the activity when it is the WbShareCallback; doResultIntent
// reads a result intent's "_weibo_resp_errcode" (0 shared, 1 cancelled, other failed) as the SDK does.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void setProgressColor(int color) {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) {
            final WbShareCallback callback = (WbShareCallback) activity;
            new Handler(Looper.getMainLooper()).post(callback::onWbShareSuccess);
        }
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        if (data == null || data.getExtras() == null || !data.getExtras().containsKey("_weibo_resp_errcode")) {
            return;
        }
        switch (data.getIntExtra("_weibo_resp_errcode", -1)) {
            case 0:
                callback.onWbShareSuccess();
                break;
            case 1:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
