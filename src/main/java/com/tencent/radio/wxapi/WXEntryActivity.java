/*
 * Receives WeChat open SDK entry callbacks on top of a parent entry activity, checking each
 * incoming intent with IntentValidator before the parent handles it normally. Show-message
 * requests become a VIEW intent on the app's nextradio scheme, and every request is then passed on
 * to the parent.
 */
package com.tencent.radio.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import zalrenix.IntentValidator;
import zalrenix.Logger;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings
public class WXEntryActivity extends com.tencent.app.open.wx.WXEntryActivity {
    @Override
    public void onCreate(Bundle bundle) {
        // An intent that fails validation is still handed to the parent, but any failure is only logged and the activity closes.
        if (!IntentValidator.validateIntent(getIntent())) {
            try {
                super.onCreate(bundle);
            } catch (Throwable th) {
                Logger.warn("WXEntryActivity", th);
            }
            finish();
            return;
        }
        // Valid intents reach the parent outside any try block, so its exceptions are not caught
        // here.
        super.onCreate(bundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (IntentValidator.validateIntent(intent)) {
            super.onNewIntent(intent);
        } else {
            // An invalid intent delivered to a running instance closes the activity without the
            // parent ever seeing it.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq != null) {
            Logger.info("WXEntryActivity", "reqType:" + baseReq.getType());
            // Only type 4 gets local handling, and the cast relies on such requests being
            // ShowMessageFromWX.Req instances.
            switch (baseReq.getType()) {
                case 4:
                    handleShowMessage((ShowMessageFromWX.Req) baseReq);
                    break;
            }
        }
        // Runs after any local handling, and also for a null request, so the parent sees every
        // request.
        super.onReq(baseReq);
    }

    // Opens the in-app page named by the message's extInfo through the app's own URI scheme.
    private void handleShowMessage(ShowMessageFromWX.Req req) {
        WXMediaMessage wXMediaMessage = req.message;
        if (wXMediaMessage != null) {
            WXAppExtendObject wXAppExtendObject = (WXAppExtendObject) wXMediaMessage.mediaObject;
            if (wXAppExtendObject != null) {
                String str = wXAppExtendObject.extInfo;
                Logger.info("WXEntryActivity", "scheme:" + str);
                // A null or empty extInfo is logged and dropped instead of opening a bare scheme
                // URI.
                if (TextUtils.isEmpty(str)) {
                    Logger.error("WXEntryActivity", "scheme has problem");
                    return;
                }
                Intent intent = new Intent();
                // Pinning the package keeps this VIEW intent resolving only to activities inside
                // this app.
                intent.setPackage(getPackageName());
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("nextradio://" + str));
                startActivity(intent);
            }
        }
    }
}
