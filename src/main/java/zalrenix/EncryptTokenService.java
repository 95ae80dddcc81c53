/*
 * Fetches an encrypted token from the server and keeps it per user in SharedPreferences.
 * requestEncryptToken builds a request from the held CommonInfo and queues it as task 11006, with
 * this object as the completion callback. onTaskDone then saves the token, swaps in the server's
 * CommonInfo and broadcasts an update carrying the redirect key stored in the task extras. The
 * static save and get methods are keyed by user id, so the login flow can check for a stored token
 * without an instance.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetEncrypTokenRsp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import com.tencent.component.utils.Pack;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.auth.GetEncryptTokenRequest;

/**
 * 负责获取和发送Encrypt Token的业务逻辑类
 * 把获取到的encrypt token存储在内存和SharedPreferences中
 */
public class EncryptTokenService implements WorkerTask.a<RequestResult>, AccountBizService
{
    private static final String TAG = "RadioEncryptTokenService";

    /**
     * Sent with every request. It is replaced by the server's CommonInfo after each accepted
     * update, so a later non-refresh request reuses it. It is recreated with isRefresh set to 1
     * when a refresh is asked for or none is held yet.
     */
    private CommonInfo commonInfo;

    @Override
    public void onAccountChanged(AppAccount account) {

    }

    /**
     * 从服务器获取EncryptToken
     * @param isRefresh 为true时重新创建commonInfo并标记为刷新
     * @param takeKey H5重定向地址, 更新成功后随广播发出
     * @param listener 请求结果回调
     */

    public void requestEncryptToken(boolean isRefresh, @Nullable String takeKey, BizResultListener listener) {
        if (isRefresh || commonInfo == null) {
            commonInfo = new CommonInfo();
            commonInfo.isRefresh = 1;
        }
        // Without an active account, no request is made and the listener is never called.
        AppAccount account = RadioContext.getInstance().getAccountContext().getActiveAccount();
        if (account == null) {
            Logger3.error(TAG, "getEncryptTokenFromSrv: account == null");
        } else {
            String wechatToken = null;
            // Only for the account type checked here is the "token" extra sent; for every other
            // type the request gets null.
            if (TextUtils.equals(account.getType(), "wechat")) {
                Pack<String> extras = account.getExtras();
                wechatToken = extras.getString("token");
            }
            GetEncryptTokenRequest request = new GetEncryptTokenRequest(commonInfo, wechatToken);
            // Id 11006 is the case onTaskDone switches on. The redirect key travels in the task
            // extras so the completion handler can put it in the broadcast.
            RequestTask task = new RequestTask(11006, request, listener);
            Pack<String> extras = task.getExtras();
            extras.putString("KEY_H5_REDIRECT_URL", takeKey);
            task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> workerTask, RequestResult requestResult) {
        switch (workerTask.getId()) {
            case 11006: {
                GetEncrypTokenRsp rsp = (GetEncrypTokenRsp) requestResult.getResponse().getData();
                // On a missing response or a failed request, the method returns before
                // sendBizResult, so the listener gets no result at all.
                if (rsp == null || !requestResult.getSucceed()) {
                    Logger3.error(TAG, "onGetEncryptTokenFromSrv result faled, code=" +
                            requestResult.getResultCode() + " msg=" + requestResult.getResultMsg());
                    // 失败时不回调结果
                    return;
                } else {
                    // A noUpdate of 1, or a response without CommonInfo, keeps the stored token
                    // and the held CommonInfo and sends no broadcast. The response is still set as
                    // the result data.
                    if (rsp.commonInfo != null && rsp.commonInfo.noUpdate != 1) {
                        saveEncryptToken(rsp.encyptstr);
                        commonInfo = rsp.commonInfo;
                        //更新结束的时候发送广播
                        sendTokenUpdateBroadcast(((RequestTask) workerTask).getExtras().getString("KEY_H5_REDIRECT_URL"));
                    }
                    requestResult.setData(rsp);
                }
                break;
            }
        }

        ((RequestTask) workerTask).sendBizResult(requestResult);
    }

    @Override
    public void onComplete() {

    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    static void saveEncryptToken(String token) {
        // A null or empty token returns here before anything is written.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String uid = RadioContext.getInstance().getAccountContext().b();
        SharedPreferences preferences = AppContext.getInstance().getPreferenceProvider().getUserPreferences(uid);
        // commit writes synchronously, so the value is persisted before the method returns; the
        // lint suppressions cover that call.
        preferences.edit().putString("KEY_ENCRYPT", token).commit();
    }

    /**
     * Returns null for an empty uid and an empty string when the user has nothing stored, so
     * callers test the result with TextUtils.isEmpty.
     */
    public static String getEncryptToken(String uid) {
        return TextUtils.isEmpty(uid) ? null :
                AppContext.getInstance().getPreferenceProvider().getUserPreferences(uid).getString("KEY_ENCRYPT", "");
    }

    private void sendTokenUpdateBroadcast(String takeKey) {
        AppAccount account = RadioContext.getInstance().getAccountContext().getActiveAccount();
        if (account != null) {
            Intent updateIntent = new Intent("com.tencent.radio.webview.UPDATE_TOKEN");
            // Setting the package keeps delivery inside this app. Nothing is sent when no account
            // is active.
            updateIntent.setPackage(RadioContext.getInstance().getApplication().getPackageName());
            updateIntent.putExtra("key_redirect_url", takeKey);
            AppContext.getInstance().getContext().sendBroadcast(updateIntent);
        }
    }
}
