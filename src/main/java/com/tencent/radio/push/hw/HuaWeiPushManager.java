/*
 * Drives the Huawei push token lifecycle. On network connect or login it compares the stored uid
 * and token with the active account. It then either rebinds the stored token or, on a background
 * executor, deletes the old token and requests a new one. New tokens arrive asynchronously through
 * HuaWeiPushReceiver.onToken into bindToken, which stores the uid and token in preferences and
 * registers them with the WNS client.
 */
package com.tencent.radio.push.hw;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.android.hms.agent.HMSAgent;
import com.tencent.component.utils.ObjectUtils;

import zalrenix.AppWnsManager;
import zalrenix.Logger3;
import zalrenix.LazySingleton;
import zalrenix.RadioContext;
import zalrenix.WnsClient;

public class HuaWeiPushManager {
    private static final String TAG = "HuaWeiPushManager";

    /**
     * The instance is created on the first getInstance call; the NULL argument carries no data.
     */
    private static final LazySingleton<HuaWeiPushManager, ObjectUtils.Null> sManager = new LazySingleton<HuaWeiPushManager, ObjectUtils.Null>() {
        @Override
        protected HuaWeiPushManager create(ObjectUtils.Null arg) {
            return new HuaWeiPushManager();
        }
    };

    private HuaWeiPushManager() {
    }

    public static HuaWeiPushManager getInstance() {
        return sManager.get(ObjectUtils.NULL);
    }

    public void init(Application application) {
        HMSAgent.init(application);
        HuaWeiPushLogAgent.init();
    }

    public void onNetworkConnected() {
        if (HuaWeiPushChecker.isHuaWeiPushSupported()) {
            checkToRegister(RadioContext.getInstance().getAccountContext().getUid());
        }
    }

    public void onLogin(String accountId) {
        if (HuaWeiPushChecker.isHuaWeiPushSupported()) {
            checkToRegister(accountId);
        }
    }

    private void checkToRegister(String activeAccountId) {
        boolean isAccountChanged = false;
        String lastRegisterUid = getUidFromSP();
        // The account counts as changed only when a uid was stored and differs from the active
        // one. Stored "123" with active "456" counts as changed, while a stored null does not.
        if (!TextUtils.isEmpty(lastRegisterUid)) {
            isAccountChanged = !TextUtils.equals(lastRegisterUid, activeAccountId);
        }
        String lastToken = getTokenFromSP();
        Logger3.warn(TAG, "lastToken = " + lastToken + ", lastRegisterUid = " + lastRegisterUid +
                ", activeAccountId = " + activeAccountId);
        // With a missing token or a changed account, token work runs on the executor; otherwise
        // the stored token is rebound at once on the calling thread.
        if (TextUtils.isEmpty(lastToken) || isAccountChanged) {
            final boolean finalIsAccountChanged = isAccountChanged;
            // Unregistering first clears the old token and the stored pair before a new token is
            // requested.
            RadioContext.getInstance().getExecutor().submit(() -> {
                if (finalIsAccountChanged) {
                    unregister();
                }
                requestToken();
            });
        } else {
            bindToken(lastToken);
        }
    }

    public void onLogout() {
        if (HuaWeiPushChecker.isHuaWeiPushSupported()) {
            unregister();
        }
    }

    private void requestToken() {
        Logger3.info(TAG, "requestToken");
        try {
            // The callback only logs the result code; the token itself is delivered later to
            // HuaWeiPushReceiver.onToken.
            HMSAgent.Push.getToken(code -> Logger3.info(TAG, "get token: end code=" + code));
        } catch (final Exception e) {
            Logger3.error(TAG, "requestToken Exception");
        }
    }

    private void unregister() {
        try {
            String lastToken = getTokenFromSP();
            if (!TextUtils.isEmpty(lastToken)) {
                HMSAgent.Push.deleteToken(lastToken, code -> Logger3.info(TAG, "unregister token: end code=" + code) );
                // Stores an empty token with the current uid and sends that empty token to WNS.
                bindToken(null);
            }
        } catch (final Exception e) {
            Logger3.error(TAG, "unregister Exception");
        }
    }

    void bindToken(String token) {
        if (token == null) {
            token = "";
        }
        Logger3.info(TAG, "bindToken = " + token);

        // The uid comes from the current account context, not from the id that triggered the
        // check.
        String curAccountUid = RadioContext.getInstance().getAccountContext().getUid();
        saveUidTokenToSP(curAccountUid, token);
        bindToWnsPushServer(curAccountUid, token);
    }

    private void saveUidTokenToSP(String accountUid, String token) {
        RadioContext.getInstance().getPreferenceHolder().getPreferences().edit()
                .putString("push_huawei_push_last_register_uid_2", accountUid)
                .putString("push_huawei_push_last_register_token_2", token).apply();
    }

    private String getTokenFromSP() {
        return RadioContext.getInstance().getPreferenceHolder().getPreferences().getString(
                "push_huawei_push_last_register_token_2", null);
    }

    private String getUidFromSP() {
        return RadioContext.getInstance().getPreferenceHolder().getPreferences().getString(
                "push_huawei_push_last_register_uid_2", null);
    }

    private void bindToWnsPushServer(String uid, String token) {
        boolean hasLogin = RadioContext.getInstance().getAccountContext().isLoggedIn();
        // Without a login, 999 is sent. With a login, an empty uid becomes 0, and a non-numeric
        // uid such as "abc" is logged and leaves 999.
        long uin = 999L;
        if (hasLogin) {
            try {
                uin = TextUtils.isEmpty(uid) ? 0 : Long.parseLong(uid);
            } catch (NumberFormatException e) {
                Logger3.info(TAG, e.toString());
            }
        }
        Logger3.info(TAG, "bindToWnsPushServer, hasLogin: " + hasLogin + ", uid: " + uid + ", token = " + token);

        WnsClient wnsClient = AppWnsManager.getInstance().getClient();
        if (wnsClient != null) {
            wnsClient.setPushToken(uin, token);
        } else {
            Logger3.warn(TAG, "WnsClient is null");
        }
    }
}
