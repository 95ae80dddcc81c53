/*
 * Holds back app start-up until the user accepts the privacy policy. initialize does its work
 * once: it migrates a legacy preference into prefStore, attaches PrivacyManager with itself as
 * listener and, while the state is DENIED, installs activityGuard and opens
 * UserPrivacyDialogActivity. The guard finishes every other activity created in the meantime and
 * records that a launch is owed. A change to ALLOWED runs the deferred initializers, removes the
 * guard and, if an activity was finished, starts LaunchActivity.
 */
package zalrenix

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.component.privacy.PrivacyState
import com.tencent.radio.common.ui.LaunchActivity
import com.tencent.radio.common.ui.UserPrivacyDialogActivity
import com.tencent.tauth.Tencent
import java.util.concurrent.atomic.AtomicBoolean

object RadioPrivacyHelper : PrivacyStateListener {
    /**
     * Set by activityGuard when it finishes an activity, so that onPrivacyAllowed then starts
     * LaunchActivity once.
     */
    private var launchPending = false
    private val initialized = AtomicBoolean(false)
    /**
     * Copied from initialize's enable. When false, ALLOWED changes are ignored and no deferred
     * initializers run from here.
     */
    private var dialogEnabled = true

    @JvmStatic
    fun getPrivacyUrl(): String =
        RadioContext.get().getConfig().getString("RadioConfig", "PrivacyUrl",
                "https://privacy.example/document/preview/privacy-policy")

    /**
     * 应用启动时初始化，若检测到未授予隐私协议，则弹出对话框
     */
    @JvmStatic
    @Throws(Throwable::class)
    fun initialize(application: Application, enable: Boolean) {
        // Only the first call passes compareAndSet. Later calls do nothing, even when they pass a
        // different enable.
        if (initialized.compareAndSet(false, true)) {
            dialogEnabled = enable
            registerPrivacyChecks(application, enable)
            // Runs after registration, so PrivacyManager is attached to prefStore before its state
            // is read.
            showDialogIfDenied(application, enable)
        }
    }

    private val activityGuard = object : ActivityLifecycleAdapter() {
        override fun onActivityCreated2(activity: Activity?, savedInstanceState: Bundle?) {
            super.onActivityCreated2(activity, savedInstanceState)
            // The dialog activity is let through, since finishing it would leave no way to accept.
            if (activity !is UserPrivacyDialogActivity
                    && PrivacyManager.getInstance().getState() === PrivacyState.DENIED
                    && activity != null) {
                launchPending = true
                // 不添加进动画
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
        }
    }

    /**
     * 显示协议对话框 activity
     */
    @JvmStatic
    private fun showPrivacyDialog(context: Context) {
        val intent = Intent(context, UserPrivacyDialogActivity::class.java)
        intent.putExtra("dialog_type", 1)
        // Starting an activity from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 启动 [LaunchActivity]
     */
    private fun launchMainActivity() {
        val application = RadioContext.get().getApplication()
        val intent = Intent(application, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
    }

    override fun onPrivacyStateChanged(from: PrivacyState, to: PrivacyState) {
        if (to === PrivacyState.ALLOWED && dialogEnabled) {
            onPrivacyAllowed()
        }
    }

    /**
     * 开始App数据的初始化并移除隐私声明弹窗监听
     */
    private fun onPrivacyAllowed() {
        initPendingInitializers()
        ActivityTracker.getInstance().removeActivityListener(activityGuard)
        if (launchPending) {
            // Cleared before launching, so a repeated ALLOWED notification does not start
            // LaunchActivity twice.
            launchPending = false
            launchMainActivity()
        }
    }

    /**
     * 协议许可后将各个模块初始化
     */
    private fun initPendingInitializers() {
        RadioToggleHelper.init()
        DelayedLaunch.scheduleLaunch()
        KingCardManager.getInstance().notifyPermissionGranted()

        RadioIdManager.getInstance().start(RadioContext.get().getApplication())
        Tencent.setIsPermissionGranted(true)

        Logger.info("RadioPrivacyHelper", "initPendingInitializer")
    }

    /**
     * 将旧版本的隐私弹窗存在标记迁移至新的 [PrivacyManager] 的存储方式
     */
    private fun migrateLegacyPrefs() {
        val preferenceProvider = RadioContext.get().preferenceManager
        val pref = preferenceProvider.getDefaultPreferences()
        if (pref.contains("user_privacy_dialog_dispaly")) {
            val displayed = pref.getBoolean("user_privacy_dialog_dispaly", true)
            pref.edit().remove("user_privacy_dialog_dispaly").apply()
            // A legacy flag of true maps to state denied and false maps to allowed; for example, a
            // stored false becomes user_privacy_manager_state = allowed.
            if (displayed) {
                prefStore.putString("state", "denied")
            } else {
                prefStore.putString("state", "allowed")
            }
            prefStore.commitSync()
        }
    }

    private fun registerPrivacyChecks(application: Application, enable: Boolean) {
        if (enable) {
            // Migration runs only when enabled, and it runs before attach receives prefStore.
            migrateLegacyPrefs()
        }
        PrivacyManager.getInstance().addListener(this)
        PrivacyManager.getInstance().attach(application, enable, prefStore)
    }

    private fun showDialogIfDenied(application: Application, enable: Boolean) {
        // With enable false, nothing is installed or shown, even when the state is DENIED.
        if (enable && PrivacyManager.getInstance().getState() === PrivacyState.DENIED) {
            ActivityTracker.getInstance().addActivityListener(activityGuard)
            showPrivacyDialog(application)
        }
    }

    private val prefStore = object : PrivacyStore {
        private fun prefixKey(key: String): String {
            // Namespaces every key; for example, state becomes user_privacy_manager_state.
            return "user_privacy_manager_" + key
        }

        override fun getString(key: String, default: String): String {
            // SharedPreferences returns default when the key is absent, so the !! holds for the
            // non-null default.
            return RadioContext.get().preferenceManager
                    .getDefaultPreferences().getString(prefixKey(key), default)!!
        }

        override fun putString(key: String, value: String) {
            RadioContext.get().preferenceManager
                    .getDefaultPreferences().edit().putString(prefixKey(key), value).apply()
        }

        @SuppressLint("ApplySharedPref")
        fun commitSync() {
            RadioContext.get().preferenceManager
                    .getDefaultPreferences().edit().commit()
        }
    }
}
