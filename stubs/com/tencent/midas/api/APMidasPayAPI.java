// Stand-in for the Midas billing SDK (Tencent, not served): every purchase or recharge ends unpaid.
package com.tencent.midas.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.midas.api.request.APMidasNetRequest;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

/**
 * Billing entry. No billing service exists here: every purchase or recharge ends unpaid
 * (PAYRESULT_ERROR), server queries fail, and H5 pay pages are not taken over.
 */
public class APMidasPayAPI {
    public static final String NOT_PAID_MSG = "未支付";
    public static final int ERR_NO_SERVICE = -1;

    private static volatile String env = "release";

    public static void setEnv(String environment) { env = environment; }

    public static void setLogEnable(boolean enable) { }

    public static void init(Context context, APMidasBaseRequest request) { }

    public static String getMidasPluginVersion() { return ""; }

    public static void closeAll() { }

    public static void launchPay(Activity activity, APMidasBaseRequest request, IAPMidasPayCallBack callback) {
        if (callback == null) return;
        APMidasResponse response = new APMidasResponse();
        response.resultCode = APMidasResponse.PAYRESULT_ERROR;
        response.resultMsg = NOT_PAID_MSG;
        new Handler(Looper.getMainLooper()).post(() -> callback.MidasPayCallBack(response));
    }

    public static void getInfo(Context context, String reqType, APMidasNetRequest request, IAPMidasNetCallBack callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.MidasNetError(reqType, ERR_NO_SERVICE, "billing service not available"));
    }

    public static void h5PayInitX5(Activity activity, WebView webView) { }

    /** 0 would mean the page's pay call was taken over; here it never is. */
    public static int h5PayHookX5(Activity activity, WebView webView, String url, String message, JsResult result) {
        return ERR_NO_SERVICE;
    }

    public static void H5Release() { }
}
