/*
 * Wraps the Midas payment SDK in a lazily created singleton. startPay and fetchActivityInfo first
 * check the account through buildRequest and check that the activity is alive. They then convert
 * MidasRequestParams into an SDK request and call initMidas before the SDK call itself, and SDK
 * results become calls on CouponCallbacks listeners. The static env string is read from the
 * session config when the class loads and can be changed with setTestEnv; it decides whether each
 * initMidas points the SDK at the test or the release environment. The H5 methods pass a WebView
 * to the SDK's X5 payment hooks.
 */
package zalrenix;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasNetCallBack;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.api.request.APMidasNetRequest;
import com.tencent.midas.plugin.APPluginUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;

public class MidasGamesApi {
    /**
     * Computed once when the class loads; a later change in the session config takes effect only
     * through setTestEnv.
     */
    private static String env = RadioAppDelegate.getInstance().getSessionConfig().isTest() ? "test" : "release";

    /**
     * Private, so the only instance comes from getInstance.
     */
    private MidasGamesApi() {

    }

    /**
     * Runs before every launchPay and getInfo, because it sets the environment from env and
     * initializes the SDK with that request. If a version lookup throws NullPointerException, a
     * warning is logged, and the finally block still logs both versions, with null for any lookup
     * that failed.
     */
    public void initMidas(Activity activity, APMidasBaseRequest request) {
        APMidasPayAPI.setEnv(isTestEnv() ? "test" : "release");
        APMidasPayAPI.setLogEnable(true);
        APMidasPayAPI.init(activity, request);

        String pluginVersion = null;
        String coreVersion = null;
        try {
            pluginVersion = APMidasPayAPI.getMidasPluginVersion();
            coreVersion = APPluginUtils.getMidasCoreVersionName(activity);
        } catch (NullPointerException e2) {
            Logger3.warn("Pay-MidasGamesApi", e2.toString());
        } finally {
            Logger3.info("Pay-MidasGamesApi", "init midas, pluginVersion = " + pluginVersion + ", coreVersion = " + coreVersion);
        }
    }

    public void closeAll() {
        APMidasPayAPI.closeAll();
    }

    /**
     * Each early exit reports to the listener without calling the SDK. A value of zero or less
     * gives onCancel, an incomplete account gives onIdSelected with the openId, and a null or
     * finishing activity gives onRefresh. Example: value = 0 stops at the first check with
     * onCancel("pay value is 0").
     */
    public void startPay(final Activity activity, final String openId, final String openKey, final String authType, final int value,
                         String drmInfo, final CouponCallbacks.CouponSelectListener listener) {
        Logger3.info("Pay-MidasGamesApi", "Midas start pay item, value = " + value);
        if (value <= 0) {
            listener.onCancel("pay value is 0");
            return;
        }
        MidasRequestParams params = buildRequest(openId, openKey, authType, value, drmInfo);
        if (params == null) {
            listener.onIdSelected(openId);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            listener.onRefresh();
            return;
        }
        APMidasGameRequest request = params.toGameRequest();
        initMidas(activity, request);
        // When the SDK asks for a login, the listener is told the same way as for an incomplete
        // account.
        APMidasPayAPI.launchPay(activity, request, new IAPMidasPayCallBack() {
            @Override
            public void MidasPayNeedLogin() {
                listener.onIdSelected(openId);
            }

            @Override
            public void MidasPayCallBack(APMidasResponse response) {
                // A null response counts as a cancel with no message.
                if (response == null) {
                    listener.onCancel(null);
                    return;
                }

                Logger3.warn("Pay-MidasGamesApi", "onPayCallback, resultCode = " + response.resultCode
                        + ", resultMsg = " + response.resultMsg + ", extendInfo = " + response.extendInfo);

                // Only result codes 0, -1, 2 and 3 reach the listener; any other code is logged
                // above and then gets no listener call. Code 0 passes the requested value to
                // onTypeSelected, and both -1 and 3 pass the SDK message to onCancel.
                switch (response.resultCode) {
                    case 0:
                        listener.onTypeSelected(value);
                        break;
                    case -1:
                        listener.onCancel(response.resultMsg);
                        break;
                    case 2:
                        listener.onRefresh();
                        break;
                    case 3:
                        listener.onCancel(response.resultMsg);
                        break;
                }
            }
        });
    }

    /**
     * Fills all three account fields with fixed non-empty strings, so buildRequest never rejects
     * it. The auth type matches neither "qq" nor "wechat", so the anonymous session settings are
     * chosen.
     */
    public MidasRequestParams getAnonymousRequest() {
        return this.buildRequest("ANONYMOUS_OPEN_ID", "ANONYMOUS_OPEN_KEY", "ANONYMOUS_AUTH_TYPE", 0, null);
    }

    /**
     * Returns null when openId, openKey or authType is null or empty, and callers treat null as no
     * usable account. The debug log goes through MidasRequestParams.toString, which masks a
     * non-empty openKey.
     */
    public MidasRequestParams buildRequest(String openId, String openKey, String authType, int saveValue,
                                           String drmInfo) {
        MidasRequestParams params = null;
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(openKey) || TextUtils.isEmpty(authType)) {
            Logger3.error("Pay-MidasGamesApi", "getRadioMidasRequest fail, account is unavailable, authType = " + authType);
        } else {
            params = new MidasRequestParams(authType);
            params.setAccount(openId, openKey);
            params.setSaveValue(saveValue);
            params.setDrmInfo(drmInfo);
            Logger3.debug("Pay-MidasGamesApi", "request params: " + params.toString());
        }
        return params;
    }

    /**
     * Unlike startPay, a failed account or activity check only logs and returns, so the listener
     * gets no callback in those cases.
     */
    public void fetchActivityInfo(final Activity activity, final String openId, final String openKey,
                               final String authType, final CouponCallbacks.CouponResultListener listener) {
        Logger3.info("Pay-MidasGamesApi", "Midas start get operational activity");
        MidasRequestParams params = buildRequest(openId, openKey, authType, 0, null);
        if (params == null) {
            Logger3.info("Pay-MidasGamesApi", "request is null");
            return;
        }

        if (activity == null || activity.isFinishing()) {
            Logger3.info("Pay-MidasGamesApi", "activity is null or finish");
            return;
        }

        APMidasNetRequest request = params.toNetRequest();
        initMidas(activity, request);
        // NET_REQ_MP is passed here and is also set as reqType inside toNetRequest.
        APMidasPayAPI.getInfo(activity, APMidasNetRequest.NET_REQ_MP, request, new IAPMidasNetCallBack() {
            @Override
            public void MidasNetError(String errMsg, int errCode, String errMsg2) {
                listener.onFailure("msg:" + errMsg + ", code = " + errCode + ", extraMsg = " + errMsg2);
            }

            @Override
            public void MidasNetStop(String stopMsg) {
                // A stop from the SDK goes to onSuccess with its message rather than being treated
                // as a failure.
                listener.onSuccess(stopMsg);
            }

            @Override
            public void MidasNetFinish(String msg, String jsonData) {
                // Null or empty JSON is a failure, and a JSONException thrown while parsing
                // becomes onFailure with the exception text.
                if (TextUtils.isEmpty(jsonData)) {
                    listener.onFailure("jsonData is null, msg =" + msg);
                    return;
                }

                try {
                    MidasMpInfo mpInfo = new MidasMpInfo(jsonData);
                    listener.onDetailSelected(mpInfo);
                } catch (JSONException e) {
                    listener.onFailure(e.toString());
                }
            }
        });
    }

    /**
     * Skips SDK setup and logs an error when the activity is null or finishing.
     */
    public void initH5Pay(@Nullable Activity activity, WebView webView) {
        if (activity == null || activity.isFinishing()) {
            Logger3.error("Pay-MidasGamesApi", "h5PayInitX5, activity is null or activity.isFinishing()");
            return;
        }

        APMidasPayAPI.h5PayInitX5(activity, webView);
    }

    /**
     * Returns true only when the SDK hook returns 0; a null or finishing activity returns false
     * without calling the SDK.
     */
    public boolean hookH5Pay(@Nullable Activity activity, WebView webView, String url, String msg,
                             JsResult jsResult) {
        if (activity == null || activity.isFinishing()) {
            Logger3.error("Pay-MidasGamesApi", "isH5PayHookX5, activity is null or activity.isFinishing()");
            return false;
        }

        int code = APMidasPayAPI.h5PayHookX5(activity, webView, url, msg, jsResult);
        return code == 0;
    }

    public void releaseH5() {
        APMidasPayAPI.H5Release();
    }

    /**
     * Built on the first getInstance call; create ignores its ObjectUtils.Null parameter.
     */
    private static final LazySingleton<MidasGamesApi, ObjectUtils.Null> holder = new LazySingleton<MidasGamesApi, ObjectUtils.Null>() {
        @Override
        protected MidasGamesApi create(ObjectUtils.Null param) {
            return new MidasGamesApi();
        }
    };

    public static MidasGamesApi getInstance() {
        return holder.get(ObjectUtils.a);
    }

    //--------------------------------------------------------------------------
    // Utility functions

    public static boolean isTestEnv() {
        // TextUtils.equals accepts null, so a null env counts as release.
        return TextUtils.equals(env, "test");
    }

    /**
     * Takes effect on the next initMidas call, which sets the SDK environment again.
     */
    public static void setTestEnv(boolean test) {
        MidasGamesApi.env = test ? "test" : "release";
    }

    /**
     * Integer division rounds toward zero: 25 gives 2, and -25 gives -2.
     */
    public static int divideIntByTen(int value) {
        return value / 10;
    }

    /**
     * Keeps the fraction: 25f gives 2.5f.
     */
    public static float divideFloatByTen(float value) {
        return value / 10;
    }
}
