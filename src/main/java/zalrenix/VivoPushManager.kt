/*
 * Ties device push registration to the active account. The last bound uid and registration id are
 * stored in default preferences. bindAccount either reuses the stored id or queues registration on
 * the IO executor, unregistering first when the account has changed. A successful turnOnPush
 * callback marks the client registered and binds the token, which saves both values and sends them
 * to the server push client. The pushRegistered flag is guarded by lock, and the client is
 * initialized under that lock once, before the first turn-on or turn-off.
 */
package zalrenix

import android.text.TextUtils
import com.vivo.push.IPushActionListener
import com.vivo.push.PushClient

object VivoPushManager {

    private const val LOG_TAG = "VivoPushManager"

    private val lock = Any()

    private var initialized: Boolean = false
    private var pushRegistered: Boolean = false

    /**
     * The client is created from the application context on first use.
     */
    private val pushClient: PushClient by lazy { PushClient.getInstance(RadioContext.get().getApplicationContext()) }

    fun bindAccount(activeAccountId: String) {
        if (isSupported()) {
            val lastRegisterUId = getLastRegisterUid();
            // not empty and not equals
            val needUnregister = !TextUtils.isEmpty(lastRegisterUId) && !TextUtils.equals(lastRegisterUId, activeAccountId)
            val lastRegisterRegId = getLastRegisterRegId();
            Logger.warn(LOG_TAG, "lastRegId=${lastRegisterRegId}, lastRegisterUid=$lastRegisterUId, activeAccountId=$activeAccountId")
            // Registration runs again when no id is stored, or when the stored uid is non-empty
            // and differs from the active one. For example, a stored "A" with active "B"
            // unregisters and then registers. Otherwise the stored id is reused without calling
            // the client.
            if (TextUtils.isEmpty(lastRegisterRegId) || needUnregister) {
                RadioContext.get().ioExecutor.submit(RegisterPushRunnable(needUnregister))
            } else {
                synchronized(lock) {
                    // With the flag set, later registerPush calls skip turnOnPush and
                    // onRegisterSuccess ignores incoming ids.
                    pushRegistered = true
                }
                bindToken(lastRegisterRegId)
            }
        }
    }

    fun unregisterAsync() {
        if (isSupported()) {
            RadioContext.get().ioExecutor.submit(UnregisterPushRunnable)
        }
    }

    fun isSupported() = pushClient.isSupport()

    private fun initialize() {
        // Reached only under lock, so the client is initialized at most once.
        if (!initialized) {
            initialized = true
            pushClient.initialize()
        }
    }

    private fun registerPush() {
        synchronized(lock) {
            initialize()
            if (!pushRegistered) {
                Logger.debug(LOG_TAG, "registerPush()")
                pushClient.turnOnPush(OnTurnOnPushListener)
            }
        }
    }

    private fun unregisterPush() {
        synchronized(lock) {
            initialize()
            // Unregisters only if registered, then binds an empty token, which clears the stored
            // id so the next bindAccount registers again.
            if (pushRegistered) {
                Logger.info(LOG_TAG, "unregisterPush()")
                pushRegistered = false
                pushClient.turnOffPush(OnTurnOffPushListener)
                bindToken(null)
            }
        }
    }

    fun onRegisterSuccess(regId: String) {
        Logger.info(LOG_TAG, "onRegisterSuccess, regId = $regId")
        synchronized(lock) {
            // Duplicate success callbacks are ignored while already registered.
            if (!pushRegistered) {
                pushRegistered = true
                bindToken(regId)
            }
        }
    }

    fun onRegisterFail(reason: String) {
        Logger.info(LOG_TAG, "onRegisterFail, reason = $reason")
    }

    private fun bindToken(token: String?) {
        // A null token is stored as empty, which bindAccount treats as no stored id.
        val token2 = token ?: ""
        Logger.info(LOG_TAG, if (TextUtils.isEmpty(token2)) "bindToken, regId is null" else "bindToken = $token2")
        // The uid comes from the account manager when this runs, not from bindAccount's argument.
        val uid = RadioContext.get().accountManager.activeAccountId;
        saveLastRegister(uid, token2)
        bindWnsPush(uid, token2)
    }

    private fun bindWnsPush(uid: String?, token: String?) {
        try {
            val hasLogin = RadioContext.get().accountManager.isLoggedIn();
            // When logged in, an empty uid becomes 0 and any other uid is parsed as a number; when
            // logged out, the value 999 is sent.
            val longUid = if (hasLogin) (if (TextUtils.isEmpty(uid)) 0L else uid!!.toLong()) else 999L
            Logger.info(LOG_TAG, "bindToWnsPushServer, hasLogin = $hasLogin, regId = $token, uid = $uid")
            AppWnsManager.getInstance().client?.bindPushToken(longUid, token)
                    ?: Logger.warn(LOG_TAG, "WnsClient is null")
        } catch (e: Throwable) {
            // Any failure, including a non-numeric uid, is only logged; the preferences were
            // already saved.
            Logger.warn(LOG_TAG, e.toString())
        }
    }

    private fun saveLastRegister(uid: String?, registId: String?) {
        RadioContext.get().preferenceManager.defaultPreferences
                .edit()
                .putString("push_vivo_push_last_register_uid", uid)
                .putString("push_vivo_push_last_register_regid", registId)
                .apply()
    }

    private fun getLastRegisterUid(): String? {
        return RadioContext.get().preferenceManager.defaultPreferences.getString("push_vivo_push_last_register_uid", null)
    }

    private fun getLastRegisterRegId(): String? {
        return RadioContext.get().preferenceManager.defaultPreferences.getString("push_vivo_push_last_register_regid", null)
    }

    private object OnTurnOnPushListener : IPushActionListener {
        override fun onStateChanged(status: Int) {
            // Only status 0 counts as success; a failure is logged and is not retried.
            if (status != 0) {
                onRegisterFail("turnOnPush fail with status = $status")
            } else {
                // A null regId leaves the client unregistered, with no further action.
                pushClient.regId?.let { onRegisterSuccess(it) }
            }
        }
    }

    private object OnTurnOffPushListener : IPushActionListener {
        override fun onStateChanged(status: Int) {
            if (status != 0) {
                Logger.warn(LOG_TAG, "turnOffPush fail with status = $status")
            }
        }
    }


    private class RegisterPushRunnable(private val unregisterFirst: Boolean) : Runnable {
        override fun run() {
            // This unregister acts only if the in-memory flag is still set.
            if (unregisterFirst) {
                unregisterPush()
            }
            registerPush()
        }
    }

    private object UnregisterPushRunnable : Runnable {
        override fun run() {
            unregisterPush()
        }
    }
}
