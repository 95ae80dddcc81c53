/*
 * Carries out auth, login and logout through a WnsClient taken from AppWnsManager once, at
 * construction; while that client is null, authentication, login and non-anonymous logout only log
 * and never call back. A successful auth either chains straight into a config login through an
 * AuthResultListener that reuses LoginResultListener, or reports code 1 with registration data.
 * getSessionState assembles an AppLoginUserSig from the account's openId and A2/B2 tickets. Each
 * complete set is kept in userSig, unreliableUid and the preferences as a fallback for the same
 * uid when tickets are missing, and the constructor reloads it.
 */
package zalrenix;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.account.login.logic.AppLoginUserSig;
import com.tencent.component.account.login.LoginBasic;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.ipc.RemoteData;

import java.util.Arrays;

/**
 * LoginAgent that use WNS SDK to drive login logic.
 */
public class WnsLoginAgent implements LoginHandler {
    /**
     * Read once in the constructor; the methods below that use it test it for null first.
     */
    @Nullable
    private final WnsClient wnsClient;

    public WnsLoginAgent() {
        // Restores the last saved sig and its uid from preferences; if nothing decodes, an empty
        // AppLoginUserSig keeps userSig non-null, which getUnreliableUserSig and saveUserSig
        // depend on.
        AppLoginUserSig sig = loadUnreliableUserSig();
        unreliableUid = loadUnreliableUser();
        userSig = sig != null ? sig : new AppLoginUserSig();

        wnsClient = AppWnsManager.getInstance().getClient();
    }

    /**
     * Types are matched exactly, so "WeChat" or a null type falls into the unsupported branch.
     */
    @Override
    public void authenticate(LoginBasic.AuthArgs args, LoginBasic.a callback) {
        // Unsupported values of args.type are only logged and the callback is never called.
        if ("wechat".equals(args.type)) {
            authWeChat(args, callback);
        }
        else if ("qq".equals(args.type)) {
            authQQ(args, callback);
        }
        else {
            Logger3.warn(TAG, "auth: auth type " + args.type + " not supported");
        }
    }

    /**
     * Only args.id reaches the client here, through sendCommand with 1; the token and expiry are
     * passed only on the "qq" path.
     */
    private void authWeChat(LoginBasic.AuthArgs args, LoginBasic.a callback) {
        if (wnsClient != null) {
            Logger3.info(TAG, "auth: start auth with wechat " + args.id);
            // Every auth and login request first performs a silent logout for the account id.
            wnsClient.logoutSilently(args.id, false, null);
            wnsClient.sendCommand(args.id, new AuthResultListener(args, callback, wnsClient), 1);
        }
        else {
            Logger3.error(TAG, "authWeChat: wnsClient is Null");
        }
    }

    private void authQQ(LoginBasic.AuthArgs args, LoginBasic.a callback) {
        if (wnsClient != null) {
            Logger3.info(TAG, "auth: start auth with qq " + args.id);
            wnsClient.logoutSilently(args.id, false, null);
            // Both auth paths use AuthResultListener, so their replies are handled the same way.
            wnsClient.sendRequest(args.id, args.token, args.expireTime, new AuthResultListener(args, callback, wnsClient));
        }
        else {
            Logger3.error(TAG, "authQQ: WnsClient is null");
        }
    }

    @Override
    public void login(LoginBasic.LoginArgs args, LoginBasic.c_2 callback) {
        if (wnsClient != null) {
            Logger3.info(TAG, "login: start login " + args.accountId);

            // The silent logout runs before the anonymous check, so it also happens for anonymous
            // logins.
            wnsClient.logoutSilently(args.accountId, false, null);

            // args.username is used when present, otherwise args.accountId.
            String finalUid = (args.username != null) ? args.username : args.accountId;
            // Missing push keys default to disabled and 0.
            boolean push = args.a().getBoolean("push_enabled", false);
            int flag = args.a().getInt("push_flags", 0);
            // Anonymous logins skip sendConfigRequest and go through sendPing instead.
            if ("anonymous".equals(args.accountType)) {
                loginAnonymous(args, callback);
            }
            else {
                // An unrecognised account type string, such as "email", reaches the client as -1
                // through toWnsAccountType.
                wnsClient.sendConfigRequest(finalUid, args.accountId, false,
                    push, flag, new LoginResultListener(args, callback, wnsClient),
                    AccountTypeConverter.toWnsAccountType(args.accountType));
            }
        }
        else {
            Logger3.error(TAG, "login: WnsClient is Null");
        }
    }

    private void loginAnonymous(LoginBasic.LoginArgs args, LoginBasic.c_2 callback) {
        if (wnsClient == null) {
            Logger3.error(TAG, "loginAnonymous: WnsClient is Null");
        }
        else {
            // Each step from response to the uid field is null-checked, so an empty reply becomes
            // a failure rather than an exception.
            wnsClient.sendPing(new RemoteCallbacks.BCallback() {
                @Override
                public void handleResponse(RemoteData.a request, RemoteData.b response) {
                    Logger3.info(TAG, "registerAnonymous onAuthFinished.");
                    String uid = null;
                    AccountInfo info = (response != null) ? response.c() : null;
                    UserId userId = (info != null) ? info.n() : null;
                    if (userId != null) {
                        uid = userId.b;
                    }
                    // A null or empty uid is reported as -1 with no bundle; otherwise code 0
                    // carries an "anonymous" AppAccount marked auto_login and stamped with the
                    // current time.
                    if (!TextUtils.isEmpty(uid)) {
                        AppAccount account = new AppAccount(uid, "anonymous");
                        account.getExtras().putBoolean("auto_login", true);
                        account.getExtras().putLong("timestamp", System.currentTimeMillis());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("account", account);
                        callback.a(0, bundle);
                    }
                    else {
                        callback.a(-1, null);
                    }
                }
            }, null);
        }
    }

    /**
     * Anonymous accounts need no server call, but the callback is still handed to TaskExecutors
     * instead of being run inline.
     */
    @Override
    public void logout(LoginBasic.LogoutArgs args, final LoginBasic.d callback) {
        Logger3.info(TAG, "logout: start logout " + args.accountId);

        // fast_logout is inverted for the client: true passes false as the second argument of
        // wnsClient.logout, and a missing key passes true.
        boolean fast = args.a().getBoolean("fast_logout", false);
        // The account type is read from the args bundle, not from stored accounts; without the
        // key, the server path is taken.
        String accountType = args.a().getString("account_type");

        if ("anonymous".equals(accountType)) {
            if (callback != null) {
                TaskExecutors.get().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.a();
                    }
                });
            }
        }
        else if (wnsClient != null) {
            wnsClient.logout(args.accountId, !fast, new RemoteCallbacks.ECallback() {
                @Override
                public void handleResponse(RemoteData.e request, RemoteData.f e) {
                    // The callback runs for any reply; the response contents are not examined.
                    if (callback != null) {
                        callback.a();
                    }
                }
            });
        }
        else {
            // With no client, a non-anonymous logout never reaches the callback.
            Logger3.info(TAG, "logout: WnsClient is Null");
        }
    }

    @Override
    public Object getSessionState(LoginBasic.SessionState stateInfo) {
        // Only a request whose stateInfo.a equals the AppLoginUserSig class name is answered,
        // using stateInfo.b as the uid; anything else gets null.
        if (AppLoginUserSig.class.getName().equals(stateInfo.a)) {
            return getUserSig(stateInfo.b);
        }
        return null;
    }

    private AppLoginUserSig getUserSig(String uid) {
        if (uid == null) {
            Logger3.error(TAG, "userSig: uid is null");
            return null;
        }
        if (wnsClient == null) {
            Logger3.error(TAG, "getUserSig: WnsClient is Null");
            return null;
        }

        // The type stays -1 when neither the stored account nor the cached AccountInfo supplies
        // one, and that -1 is what getB2Ticket receives.
        int accountType = -1;
        // Get account type and openId
        String openId = null;
        AppAccount account = AppContext.getInstance().createAccountManager().getAccount(uid);
        if (account != null) {
            accountType = AccountTypeConverter.toWnsAccountType(account.getType());
            openId = account.getExtras().getString("openId");
        }
        // The cached AccountInfo is consulted only when the stored account lacks an openId; when
        // that info exists, its type replaces the one derived from the account.
        if (openId == null) {
            AccountInfo info = AccountManager3.getAccountInfo(uid);
            if (info != null) {
                accountType = info.l();
            }
            openId = info != null ? info.t() : null;
        }

        A2Ticket a2 = wnsClient.getA2Ticket(uid);
        B2Ticket b2 = wnsClient.getB2Ticket(uid, accountType);
        // Any missing piece switches to the last saved sig, which applies only to the same uid and
        // may be null.
        if (openId == null || a2 == null || b2 == null) {
            Logger3.error(TAG, "userSig: cannot retrieve ticket for " + uid + ", account:" + account + ", openId:" + openId + ", a2:" + a2 + ", b2:" + b2);

            AppLoginUserSig userSig = getUnreliableUserSig(uid);
            if (userSig == null) {
                Logger3.error(TAG, "userSig: fail to retrieve unreliable ticket for " + uid);
            }

            return userSig;
        }

        // getBytes uses the platform default charset, so the stored openId bytes follow it.
        byte[] openIdData = openId.getBytes();
        // Saving first keeps the fallback in step with the newest tickets; the returned sig is a
        // separate object from the cached userSig.
        saveUserSig(uid, accountType, openIdData, a2.a(), b2.b(), b2.c());
        AppLoginUserSig userSig = new AppLoginUserSig(accountType, openIdData, a2.a(), b2.b(), b2.c());
        return userSig;
    }

    private AppLoginUserSig getUnreliableUserSig(String uid) {
        // The fallback matches only the uid it was saved for: with a cache for "1001", a request
        // for "1002" gets null, and empty A2 or B2 arrays count as absent. The object returned is
        // the shared userSig itself.
        if (uid != null && uid.equals(unreliableUid)) {
            // check if all field are valid
            if (userSig.getA2() != null && userSig.getA2().length > 0 &&
                userSig.getB2() != null && userSig.getB2().length > 0) {
                return userSig;
            }
        }

        return null;
    }

    private void saveUserSig(String uid, int accountType, byte[] openIdData, byte[] a2, byte[] b2, byte[] b2Gt) {
        // An incomplete set is ignored, leaving the previous fallback untouched.
        if (uid == null || openIdData == null || a2 == null || b2 == null || b2Gt == null) {
            return;
        }

        // The cache is overwritten only when no B2 is stored yet or B2 changed; a new A2 arriving
        // with an identical B2 writes nothing.
        byte[] oldB2 = userSig.getB2();
        // update if new data available
        if (oldB2 == null || oldB2.length <= 0) {
            unreliableUid = uid;

            userSig.setLoginType(accountType);
            userSig.setOpenID(openIdData);
            userSig.setA2(a2);
            userSig.setB2(b2);
            userSig.setB2Gt(b2Gt);

            // Both branches rewrite userSig in place, so any caller still holding it sees the new
            // values.
            saveUnreliableUserSig(unreliableUid, userSig);
        }
        else if (!Arrays.equals(oldB2, b2)) {
            unreliableUid = uid;

            userSig.setLoginType(accountType);
            userSig.setOpenID(openIdData);
            userSig.setA2(a2);
            userSig.setB2(b2);
            userSig.setB2Gt(b2Gt);

            saveUnreliableUserSig(unreliableUid, userSig);
        }
    }

    /**
     * Saves the unreliable user account and user sig to the preferences.
     *
     * @param user unreliable user
     * @param sig unreliable user sig
     */
    private static void saveUnreliableUserSig(String user, AppLoginUserSig sig) {
        // The user and all four sig fields must be present, and a null serializer result also
        // writes nothing, so the two keys are only ever stored together in one edit.
        if (user == null || sig == null || sig.getOpenID() == null || sig.getA2() == null ||
            sig.getB2() == null || sig.getB2Gt() == null) {
            return;
        }

        // The stored user is passed to both serialize and deserialize, so the blob is read back
        // with the uid it was written for.
        byte[] temp = SecureSerializer.serialize(AppContext.getInstance().getApplication(), user, sig);
        if (temp == null) {
            return;
        }

        // apply() updates the preferences in memory at once and writes them to disk in the
        // background.
        String encoded = Base64Codec.encodeToString(temp, 0);
        AppContext.getInstance().getPreferenceProvider().getPreferences().edit()
            .putString(UNRELIABLE_ACCOUNT, user)
            .putString(UNRELIABLE_USERSIG, encoded)
            .apply();
    }

    private static String loadUnreliableUser() {
        // Null when no fallback was ever saved.
        return AppContext.getInstance().getPreferenceProvider().getPreferences().getString(UNRELIABLE_ACCOUNT, null);
    }

    private static AppLoginUserSig loadUnreliableUserSig() {
        SharedPreferences prefs = AppContext.getInstance().getPreferenceProvider().getPreferences();
        String user = loadUnreliableUser();
        String encoded = prefs.getString(UNRELIABLE_USERSIG, null);
        AppLoginUserSig sig = null;
        if (encoded != null) {
            // Any Throwable from decoding, deserializing or the cast yields null, and the
            // constructor then falls back to an empty sig.
            try {
                sig = (AppLoginUserSig) SecureSerializer.deserialize(AppContext.getInstance().getApplication(), user,
                    Base64Codec.decode(encoded, 0));
            } catch (Throwable e) {
                // an unreadable ticket is treated as missing
            }
        }
        return sig;
    }

    private static void saveAccountInfo(final String uid, final AccountInfo info) {
        AccountManager3.cacheAccountInfo(uid, info);
    }

    private static void saveA2Ticket(String uid, A2Ticket a2Ticket) {
        AccountManager3.getStorage().saveA2Ticket(uid, a2Ticket);
    }

    /**
     * Returns null only for null info; a missing openId or A2 is logged, but the account is still
     * built. A type outside 1 to 3 makes toAppAccountType throw.
     */
    private static AppAccount toAppAccount(@NonNull WnsClient wnsClient, AccountInfo userAccountInfo) {
        if (userAccountInfo == null) {
            Logger3.error(TAG, "fail to convert user info to account: userAccountInfo is NULL");
            return null;
        }

        String uid = userAccountInfo.n().b;
        String type = AccountTypeConverter.toAppAccountType(userAccountInfo.l());
        String openId = userAccountInfo.t();
        A2Ticket a2 = wnsClient.getA2Ticket(uid);
        String name = userAccountInfo.a();
        String nick = userAccountInfo.h();
        int gender = userAccountInfo.f();

        AppAccount account = new AppAccount(uid, type);
        account.getExtras().putString("name", name);
        account.getExtras().putBoolean("auto_login", true);
        account.getExtras().putString("nickname", nick);
        account.getExtras().putInt("gender", gender);
        account.getExtras().putLong("timestamp", userAccountInfo.d());
        account.getExtras().putString("openId", openId);
        if (a2 != null) {
            // The A2 bytes become strings with the platform default charset.
            account.getExtras().putString("token", new String(a2.a()));
            account.getExtras().putString("access_token", new String(a2.d()));
        }
        if (openId == null) {
            Logger3.warn(TAG, "error when convert user info: openId is null");
        }
        if (a2 == null) {
            Logger3.warn(TAG, "error when convert user info: a2 is null");
        }

        return account;
    }

    /**
     * Turns a sendConfigRequest reply into callback codes: 0 with an "account" parcel, or -1 with
     * "fail_code".
     */
    static class LoginResultListener extends RemoteCallbacks.CCallback {
        private final LoginBasic.c_2 callback;
        private final LoginBasic.LoginArgs loginArgs;
        @NonNull
        private final WnsClient wnsClient;

        public LoginResultListener(LoginBasic.LoginArgs args, LoginBasic.c_2 callback,
                                   @NonNull WnsClient wnsClient) {
            assert (args != null);
            loginArgs = args;
            this.callback = callback;
            this.wnsClient = wnsClient;
        }

        @Override
        public void handleResponse(RemoteData.c request, RemoteData.d response) {
            Logger3.warn(TAG, "login: finish(from WNS)");

            int result = response.c();
            Bundle resultData = new Bundle();
            // Reply 0 without account info is still a failure with fail_code 0; reply 2 is
            // reported as fail_code 16; any other code, such as 5, is passed through as fail_code
            // 5.
            switch (result) {
                case 0:
                    AccountInfo userAccountInfo = response.d();
                    if (userAccountInfo != null) {
                        Logger3.info(TAG, "login: succeed uid=" + userAccountInfo.n().b);
                        // move the a2 ticket stored under the account name to the uid if the uid has none
                        if (AccountManager3.getStorage().getA2Ticket(userAccountInfo.n().b) == null) {
                            A2Ticket a2 = AccountManager3.getStorage().getA2Ticket(userAccountInfo.a());
                            if (a2 != null) {
                                AccountManager3.getStorage().saveA2Ticket(userAccountInfo.a(), null);
                                saveA2Ticket(userAccountInfo.n().b, a2);
                            }
                        }

                        // When d() is 0, b() receives the current time; nickname and gender from
                        // the login args are passed to b() only when present, all before the info
                        // is cached.
                        if (userAccountInfo.d() == 0) {
                            userAccountInfo.b(System.currentTimeMillis());
                        }
                        if (loginArgs.a().containsKey("nickname")) {
                            userAccountInfo.b(loginArgs.a().getString("nickname"));
                        }
                        if (loginArgs.a().containsKey("gender")) {
                            userAccountInfo.b(loginArgs.a().getInt("gender"));
                        }

                        saveAccountInfo(userAccountInfo.n().b, userAccountInfo);

                        // The "biz_buf" from the login args, which AuthResultListener sets, is
                        // copied into the "biz_buf_obj" extra; it is null when absent.
                        byte[] bizBuf = loginArgs.a().getByteArray("biz_buf");
                        AppAccount account = toAppAccount(wnsClient, userAccountInfo);
                        account.getExtras().putByteArray("biz_buf_obj", bizBuf);
                        resultData.putParcelable("account", account);

                        notifyResult(0, resultData);
                    }
                    else {
                        Logger3.error(TAG, "login: fail, account is null");

                        resultData.putInt("fail_code", result);
                        notifyResult(-1, resultData);
                    }
                    break;
                case 2:
                    resultData.putInt("fail_code", 16);
                    notifyResult(-1, resultData);
                    break;
                default:
                    resultData.putInt("fail_code", result);
                    notifyResult(-1, resultData);
                    break;
            }

            if (result != 0) {
                Logger3.info(TAG, "login: fail, resultCode=" + result);
            }
        }

        /**
         * Overridden by the auth chain, which passes a null callback and forwards the outcome
         * itself; elsewhere, a null callback just drops the result.
         */
        protected void notifyResult(int code, Bundle result) {
            Logger3.info(TAG, "login: notify result " + code);

            if (callback != null) {
                callback.a(code, result);
            }
        }
    }

    /**
     * Three outcomes: a non-zero reply code gives -1 with fail_code and fail_msg; code 0 with
     * accountInfo.m() true and a non-empty uid saves the A2 and info under the uid and chains a
     * config login; code 0 otherwise reports 1 with register_id and register_type.
     */
    static class AuthResultListener extends RemoteCallbacks.GCallback {
        private final LoginBasic.a callback;
        private final LoginBasic.AuthArgs authArgs;

        @NonNull
        private final WnsClient wnsClient;

        public AuthResultListener(LoginBasic.AuthArgs authArgs, LoginBasic.a callback,
                                  @NonNull WnsClient wnsClient) {
            assert (authArgs != null);
            this.authArgs = authArgs;
            this.callback = callback;
            this.wnsClient = wnsClient;
        }

        @Override
        public void handleResponse(RemoteData.a request, RemoteData.g response) {
            Bundle resultData = new Bundle();
            int resultCode = response.c();
            if (resultCode == 0) {
                AccountInfo accountInfo = response.e();
                if (accountInfo.m()) {
                    String uid = accountInfo.n().b;
                    // An empty uid ends the auth with fail_code -100000 before any ticket is
                    // saved.
                    if (TextUtils.isEmpty(uid)) {
                        Logger3.error(TAG, "auth: fail, uid empty");

                        resultData.putInt("fail_code", -100000);
                        resultData.putString("fail_msg", "无效uid");

                        notifyResult(-1, resultData);
                    }
                    else {
                        A2Ticket a2 = response.d();
                        // Saved under the uid before the login request, so LoginResultListener
                        // finds a ticket there and moves nothing.
                        saveA2Ticket(uid, a2);

                        if (accountInfo.d() == 0) {
                            accountInfo.b(System.currentTimeMillis());
                        }
                        saveAccountInfo(uid, accountInfo);

                        Logger3.info(TAG, "auth: succeed, uid: " + uid);

                        // A fresh LoginArgs is built with the auth id and the reply's h() buffer;
                        // push settings are copied only when enabled or non-zero.
                        final LoginBasic.LoginArgs args = new LoginBasic.LoginArgs();
                        args.accountId = this.authArgs.id;

                        byte[] bizBuf = response.h();
                        args.a().putByteArray("biz_buf", bizBuf);

                        boolean push = this.authArgs.a().getBoolean("push_enabled", false);
                        int flag = this.authArgs.a().getInt("push_flags", 0);
                        if (push) {
                            args.a().putBoolean("push_enabled", push);
                        }
                        if (flag != 0) {
                            args.a().putInt("push_flags", flag);
                        }

                        // accountInfo.a() goes as the first argument and the uid as the second,
                        // with accountInfo.l() passed unconverted, whereas login() converts a type
                        // string.
                        wnsClient.sendConfigRequest(accountInfo.a(), uid, false, push, flag,
                            new LoginResultListener(args, null, wnsClient) {
                                @Override
                                public void notifyResult(int code, Bundle result) {
                                    switch (code) {
                                    case 0:
                                        result.putParcelable("login_args", args);
                                        result.putParcelable("account", result.getParcelable("account"));
                                        AuthResultListener.this.notifyResult(0, result);
                                        break;
                                    default:
                                        result.putInt("fail_code", result.getInt("fail_code"));
                                        result.putString("fail_msg", result.getString("fail_msg"));
                                        AuthResultListener.this.notifyResult(-1, result);
                                        break;
                                    }
                                }
                            }, accountInfo.l());
                    }
                }
                else {
                    UserInfoObj userInfoObj = (UserInfoObj) response.g();
                    if (userInfoObj != null) {
                        resultData.putParcelable("account_info", userInfoObj);
                    }
                    A2Ticket a2 = response.d();
                    // Keyed by accountInfo.a(); LoginResultListener later moves a ticket under
                    // that key to the uid when the uid has none.
                    saveA2Ticket(accountInfo.a(), a2);

                    Logger3.info(TAG, "auth: succeed, but need to register, openid: " + accountInfo.a());

                    resultData.putString("register_id", accountInfo.a());
                    resultData.putString("register_type", AccountTypeConverter.toAppAccountType(accountInfo.l()));

                    // Code 1 tells the caller to register; "account_info" is added only when the
                    // reply carries a UserInfoObj.
                    notifyResult(1, resultData);
                }
            }
            else {
                Logger3.error(TAG, "auth: fail, resultCode: " + resultCode + ", errorMsg: " + response.f());

                resultData.putInt("fail_code", resultCode);
                resultData.putString("fail_msg", response.f());

                notifyResult(-1, resultData);
            }
        }

        protected void notifyResult(int resultCode, Bundle result) {
            Logger3.info(TAG, "auth: notify result " + resultCode);

            if (callback != null) {
                callback.a(resultCode, result);
            }
        }
    }

    /**
     * Maps WNS account types 1, 2 and 3 to "wechat", "anonymous" and "qq". The two directions
     * treat unknown values differently: a string such as "email" becomes -1, while -1 passed back
     * to toAppAccountType throws.
     */
    static final class AccountTypeConverter {
        public static final String toAppAccountType(int wnsAccountType) {
            switch (wnsAccountType) {
            case 1:
                return "wechat";
            case 3:
                return "qq";
            case 2:
                return "anonymous";
            default:
                throw new RuntimeException("convertWnsAccountTypeToAppAccountType() unknown wns type=" + wnsAccountType);
            }
        }

        public static final int toWnsAccountType(String appAccountType) {
            if ("anonymous".equals(appAccountType)) {
                return 2;
            }
            else if ("wechat".equals(appAccountType)) {
                return 1;
            }
            else if ("qq".equals(appAccountType)) {
                return 3;
            }

            return -1;
        }
    }

    private static final String TAG = "WnsLoginAgent";
    /**
     * Preference keys for the fallback uid and its Base64 ticket blob.
     */
    private static final String UNRELIABLE_ACCOUNT = "Loginunreliable_user";
    private static final String UNRELIABLE_USERSIG = "Loginunreliable_ticket";

    /**
     * Cached fallback sig, never null after construction and rewritten in place by saveUserSig.
     */
    private final AppLoginUserSig userSig;
    /**
     * The uid the cached sig belongs to; null until one is loaded or saved.
     */
    private String unreliableUid;
}
