/*
 * Keeps a HeytapPushManager registration in step with the logged-in account and forwards the token
 * to the WNS server, with OppoPushReceiver as the SDK callback. register only initialises the SDK;
 * doRegister requests a token, and the receiver reports back through onRegisterSuccess or
 * onRegisterFail, which set the registered flag. bindToken saves uid and token under this class's
 * own preference keys and binds them on the server. onLogin reads them back to reuse the token,
 * register, or unregister first when the account changed.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.tencent.component.utils.ObjectUtils;

public class OppoPushManager
{
    private static final LazySingleton<OppoPushManager, ObjectUtils.Null> instanceHolder = new LazySingleton<OppoPushManager, ObjectUtils.Null>()
    {
        @Override
        protected OppoPushManager create(ObjectUtils.Null obj)
        {
            return new OppoPushManager();
        }
    };

    /**
     * Written from work-executor tasks and from receiver callbacks, hence volatile; doRegister
     * skips registering while it is true.
     */
    private volatile boolean registered;   // 是否注册成功
    /**
     * One receiver instance is passed to every register call.
     */
    private OppoPushReceiver receiver;

    private OppoPushManager()
    {
        receiver = new OppoPushReceiver();
        registered = false;
    }

    public static OppoPushManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    public void register()
    {
        // Only initialises the SDK, with false as the second flag; it does not request a token.
        HeytapPushManager.init(getContext(), false);
    }

    public void onLogin(final String activeAccountId)
    {
        if (isSupported())
        {
            boolean changeUid = false;
            // Despite the names, lastRegId holds the saved account id and lastRegisterUid the
            // saved token. changeUid is true only when a saved account id exists and differs from
            // activeAccountId.
            String lastRegId = getLastRegisterUid();
            if (!TextUtils.isEmpty(lastRegId))
            {
                if (!TextUtils.equals(lastRegId, activeAccountId))
                {
                    changeUid = true;
                }
            }
            String lastRegisterUid = getLastRegisterRegId();
            Logger3.warn("OppoPushManager", "lastRegId=" + lastRegisterUid + ", lastRegisterUid="
                    + lastRegId + ", activeAccountId=" + activeAccountId);
            // Same account with a saved token: rebind now on this thread. Otherwise the work
            // executor unregisters when the account changed, then registers.
            if (!TextUtils.isEmpty(lastRegisterUid) && !changeUid)
            {
                bindToken(lastRegisterUid);
            }
            else
            {
                boolean finalChangeUid = changeUid;
                RadioContext.getInstance().getWorkExecutor().submit(() -> {
                    if (finalChangeUid)
                        doUnregister();

                    doRegister();
                });
            }
        }
    }

    public void onLogout()
    {
        if (isSupported())
        {
            RadioContext.getInstance().getWorkExecutor().submit(this::doUnregister);
        }
    }

    public void onAppStart()
    {
        if (isSupported())
        {
            doRegister();
        }
    }

    private void doRegister()
    {
        if (!registered)
        {
            Logger3.info("OppoPushManager", "registerPush");
            HeytapPushManager.register(getContext(), "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET", receiver);
        }
    }

    private void doUnregister()
    {
        // No SDK unregister call happens here; clearing the flag and binding an empty token make
        // the next onLogin or onAppStart register again.
        registered = false;
        bindToken(null);
    }

    public static void requestNotificationPermission()
    {
        HeytapPushManager.requestNotificationPermission();
    }

    void onRegisterSuccess(final String token)
    {
        Logger3.info("OppoPushManager", "onRegisterSuccess, regId = " + token);

        registered = true;
        bindToken(token);
    }

    void onRegisterFail(long code, String msg)
    {
        Logger3.info("OppoPushManager", "onRegisterFail, code = " + code + ", msg = " + msg);
        // Clearing the flag lets a later doRegister try again.
        registered = false;
    }

    private void bindToken(String token)
    {
        if (token == null)
        {
            token = "";
        }
        Logger3.info("OppoPushManager", TextUtils.isEmpty(token) ? "bindToken, regId is null" : "bindToken = " + token);

        final String uid = RadioContext.getInstance().getAccountContext().getActiveAccountId();
        saveLastRegister(uid, token);
        bindToWnsPushServer(uid, token);
    }

    private void bindToWnsPushServer(final String uid, final String token)
    {
        try
        {
            // 999 is sent while logged out. Logged in with "" gives 0 and "12345" gives 12345,
            // while a non-numeric uid throws, the catch logs it, and nothing is bound.
            long longUid = 999;
            boolean hasLogin = RadioContext.getInstance().getAccountContext().hasLogin();
            if (hasLogin)
            {
                longUid = TextUtils.isEmpty(uid) ? 0 : Long.parseLong(uid);
            }
            Logger3.info("OppoPushManager", "bindToWnsPushServer, hasLogin = " + hasLogin + ", regId = " + token + ", uid = " + uid);
            // bind the push token to wns server
            WnsClient wns = AppWnsManager.getInstance().getClient();
            if (wns != null)
            {
                wns.bindOppoPushToken(longUid, token); // 999 if not login, otherwise uid
            }
            else
            {
                Logger3.warn("OppoPushManager", "WnsClient is null");
            }
        }
        catch (Throwable e)
        {
            Logger3.warn("OppoPushManager", e.toString());
        }
    }

    private static void saveLastRegister(final String uid, final String token)
    {
        // These keys differ from the MiPushManager keys, so the two stores stay apart.
        RadioContext.getInstance().getPreferenceManager().getPreferences().edit().putString("push_oppo_push_last_register_uid", uid).putString("push_oppo_push_last_register_regid", token).apply();
    }

    private static String getLastRegisterUid()
    {
        return RadioContext.getInstance().getPreferenceManager().getPreferences().getString("push_oppo_push_last_register_uid", null);
    }

    private static String getLastRegisterRegId()
    {
        return RadioContext.getInstance().getPreferenceManager().getPreferences().getString("push_oppo_push_last_register_regid", null);
    }

    private static Context getContext()
    {
        return RadioContext.getInstance().getContext().getApplicationContext();
    }

    /**
     * onLogin, onLogout and onAppStart check this first; register and
     * requestNotificationPermission do not.
     */
    public static boolean isSupported()
    {
        return HeytapPushManager.isSupportPush();
    }
}
