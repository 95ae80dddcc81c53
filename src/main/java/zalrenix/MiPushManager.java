/*
 * Keeps the MiPushClient registration in step with the logged-in account and forwards the token to
 * the WNS server. onLogin, onLogout and onAppStart register or unregister through doRegister and
 * doUnregister, and onRegisterSuccess sets the registered flag and passes the token on. bindToken
 * is the shared sink: it stores the account id and token in preferences and binds them on the
 * server. onLogin reads those stored values back to decide whether to reuse the token, register,
 * or unregister the old account first.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.utils.ObjectUtils;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.concurrent.atomic.AtomicBoolean;

public class MiPushManager
{
    /**
     * Built on the first getInstance call, so any log bridge set up in the constructor is
     * installed then.
     */
    private static final LazySingleton<MiPushManager, ObjectUtils.Null> instanceHolder = new LazySingleton<MiPushManager, ObjectUtils.Null>()
    {
        @Override
        protected MiPushManager create(ObjectUtils.Null obj)
        {
            return new MiPushManager();
        }
    };

    /**
     * Set true only by onRegisterSuccess and false by doUnregister; doRegister skips the SDK call
     * while it is true, and doUnregister calls the SDK only when it is true.
     */
    private AtomicBoolean registered;   // 是否注册成功

    private MiPushManager()
    {
        registered = new AtomicBoolean(false);

        // SDK log output is routed into Logger3 only when app logging is enabled.
        if (RadioAppDelegate.getInstance().getAppConfig().isLogEnabled())
        {
            LoggerInterface mMiLogCb = new LoggerInterface()
            {
                @Override
                public void log(String content, Throwable t)
                {
                    Logger3.debug("MiPushManager", content, t);
                }

                @Override
                public void log(String content)
                {
                    Logger3.debug("MiPushManager", content);
                }
            };
            Logger.setLogger(Global.getAppContext(), mMiLogCb);
        }
    }

    public static MiPushManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    public void onLogin(String activeAccountId)
    {
        if (MiPushChecker.isSupported())
        {
            boolean changeUid = false;
            String lastRegisterUid = getLastRegisterUid();
            // changeUid is true only when a stored uid exists and differs: stored "100" with
            // active "200" gives true, while no stored uid gives false whatever the active id is.
            if (!TextUtils.isEmpty(lastRegisterUid))
            {
                if (!TextUtils.equals(lastRegisterUid, activeAccountId))
                {
                    changeUid = true;
                }
            }
            String lastRegId = getLastRegisterToken();
            Logger3.warn("MiPushManager", "onLogin, lastRegId = " + lastRegId + ", lastRegisterUid = " + lastRegisterUid + ", activeAccountId = " + activeAccountId);
            // A saved token for the same account is rebound at once on the calling thread;
            // otherwise the work executor runs registration, unregistering the old account first
            // when it changed.
            if (!TextUtils.isEmpty(lastRegId) && !changeUid)
            {
                bindToken(lastRegId);
            }
            else
            {
                // The lambda needs an effectively final copy of changeUid.
                boolean finalChangeUid = changeUid;
                RadioContext.getInstance().getWorkExecutor().submit(() ->
                {
                    if (finalChangeUid)
                        doUnregister();

                    doRegister();
                });
            }
        }
    }

    public void onLogout()
    {
        if (MiPushChecker.isSupported())
        {
            RadioContext.getInstance().getWorkExecutor().submit(this::doUnregister);
        }
    }

    public void onAppStart()
    {
        if (MiPushChecker.isSupported())
        {
            // Unlike onLogin, this runs doRegister on the caller's thread.
            doRegister();
        }
    }

    private void doRegister()
    {
        Logger3.info("MiPushManager", "registerPush");
        if (MiPushChecker.isSupported() && !registered.get())
        {
            MiPushClient.registerPush(RadioContext.getInstance().getContext(), "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
    }

    private void doUnregister()
    {
        if (MiPushChecker.isSupported() && registered.get())
        {
            if (MiPushClient.getRegId(getContext()) != null)
            {
                Logger3.info("MiPushManager", "do unregisterPush, regId = " + MiPushClient.getRegId(getContext()));
            }
            else
            {
                Logger3.info("MiPushManager", "do unregisterPush, regId is null");
            }
            MiPushClient.unregisterPush(getContext());
        }

        // The flag is cleared and an empty token bound even when no SDK call was made, so the
        // saved token becomes empty and the next onLogin registers again.
        registered.set(false);

        bindToken(null);
    }

    public void onRegisterSuccess(final String regId)
    {
        Logger3.info("MiPushManager", "onRegisterSuccess, regId = " + regId);

        registered.set(true);

        bindToken(regId);
    }

    public void onRegisterFail(long responseCode, String responseMsg)
    {
        Logger3.info("MiPushManager", "onRegisterFail, code = " + responseCode + ", msg = " + responseMsg);
    }

    private void bindToken(String token)
    {
        if (token == null)
        {
            // Null becomes "" so preferences and the server never receive null.
            token = "";
        }
        Logger3.info("MiPushManager", "bindToken = " + token);

        final String uid = RadioContext.getInstance().getAccountContext().getActiveAccountId();
        saveLastRegister(uid, token);
        bindToWnsPushServer(uid, token);
    }

    private void bindToWnsPushServer(final String uid, final String token)
    {
        try
        {
            // 999 is sent while logged out. When logged in, an empty uid gives 0 and "12345" gives
            // 12345, while a non-numeric uid throws NumberFormatException, which the catch below
            // only logs, so nothing is bound.
            long longUid = 999;
            boolean hasLogin = RadioContext.getInstance().getAccountContext().hasLogin();
            if (hasLogin)
            {
                longUid = TextUtils.isEmpty(uid) ? 0 : Long.parseLong(uid);
            }
            Logger3.info("MiPushManager", "bindToWnsPushServer, hasLogin = " + hasLogin + ", regId = " + token + ", uid = " + uid);
            // bind the push token to wns server
            WnsClient wns = AppWnsManager.getInstance().getClient();
            if (wns != null)
            {
                wns.bindMiPushToken(longUid, token); // 999 if not login, otherwise uid
            }
            else
            {
                Logger3.warn("MiPushManager", "WnsClient is null");
            }
        }
        catch (Throwable e)
        {
            Logger3.warn("MiPushManager", e.toString());
        }
    }

    private void saveLastRegister(final String uid, final String token)
    {
        // Both keys go in one edit so uid and token are written together; apply commits without
        // waiting for the disk.
        RadioContext.getInstance().getPreferenceManager().getPreferences().edit().putString("push_xiaomi_push_last_register_uid", uid).putString("push_xiaomi_push_last_register_token", token).apply();
    }

    private String getLastRegisterUid()
    {
        return RadioContext.getInstance().getPreferenceManager().getPreferences().getString("push_xiaomi_push_last_register_uid", null);
    }

    private String getLastRegisterToken()
    {
        return RadioContext.getInstance().getPreferenceManager().getPreferences().getString("push_xiaomi_push_last_register_token", null);
    }

    private Context getContext()
    {
        return RadioContext.getInstance().getContext().getApplicationContext();
    }
}
