/*
 * Posts, cancels and gates the app's system notifications. Callers fill an ActionItem and pass it
 * to sendNotificationWithIcon, directly or through sendNotification. That method applies the push
 * and night preference gates, then fetches the icon image if there is one. It then calls
 * buildAndSendNotification, which fills a NotificationCompat.Builder, and postNotification, which
 * wraps the intents in PendingIntents and posts the notification. A single lazily created instance
 * shares a request-code counter and a ticker toggle across all these calls. On Android O and
 * later, creating that instance also registers the notification channels the builders refer to.
 */
package com.tencent.radio.common.notification

import android.annotation.TargetApi
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.tencent.component.utils.ObjectUtils
import com.tencent.radio.R
import com.tencent.radio.local.ui.MineDownloadTabFragment
import com.tencent.radio.update.UpdateNotificationReceiver
import zalrenix.ActionItem
import zalrenix.AppContext
import zalrenix.ActivityTracker
import zalrenix.DateUtils
import zalrenix.ImageLoadListener
import zalrenix.ImageRequestOptions
import zalrenix.LoadedImage
import zalrenix.Logger
import zalrenix.RadioContext
import zalrenix.BizReportManager
import zalrenix.ReportRecordFactory
import zalrenix.ResourceUtils
import zalrenix.LazySingleton
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class RadioNotificationManager private constructor() : ActivityTracker.AppStateListener {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PendingIntentType

    /**
     * Flips between 0 and 1 on each ticker; see toggleTickerSpacing.
     */
    private var tickerToggle: Int = 0
    /**
     * Seeded with time since boot, so the first code differs between process launches.
     * incrementAndGet wraps to negative values once it passes Int.MAX_VALUE.
     */
    private val requestCodeCounter = AtomicInteger((SystemClock.elapsedRealtime() % Integer.MAX_VALUE).toInt())
    /**
     * Receives broadcasts only after registerLoginReceiver has been called. Of the three actions,
     * only App_exit does anything, clearing every posted notification; login and logout are
     * accepted and ignored.
     */
    private val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished" -> {
                }

                "com.tencent.app.constant.AppBroadcastEvent.App_exit" -> cancelAll()

                "com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished" -> {
                }
            }
        }
    }

    /**
     * Runs once, when getInstance first creates the singleton. Channels must exist before any
     * builder uses a channel id on O and later.
     */
    init {
        RadioContext.get().activityTracker.addAppStateListener(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerNotificationChannels()
        }
    }

    /**
     * 获取下一个可供使用的请求码。
     */
    fun nextRequestCode(): Int {
        // Every PendingIntent built in postNotification takes a new code. As a result, intents
        // from different notifications are not merged into one PendingIntent that would overwrite
        // another's extras.
        return requestCodeCounter.incrementAndGet()
    }

    /**
     * 判断是否应该屏蔽夜间推送
     * @return true if: 1) push feature is disabled by user 2) current time is the night.
     */
    fun shouldSuppressNightPush(): Boolean {
        var message = "the night push is  + ${preferences.getBoolean(KEY_NIGHT_PUSH_ENABLE, true)}"
        Logger.d(TAG, message)
        // Returns true only when the night-push preference is false and the hour is 23 or earlier
        // than 8. For example, with the preference off, hour 23 or 7 gives true and hour 8 gives
        // false. With the preference on or unset (default true), the result is false at any hour.
        return !preferences.getBoolean(KEY_NIGHT_PUSH_ENABLE, true) && (DateUtils.getCurrentHour() >= 23 || DateUtils.getCurrentHour() < 8)
    }

    /**
     * Looked up from RadioContext on every access, not cached.
     */
    private val preferences: SharedPreferences
        get() {
            return RadioContext.get().preferenceManager.defaultPreferences
        }

    /**
     * 发送订阅节目的通知
     * @param msg 要发送的信息
     */
    fun showSubscribeNotification(msg: String) {
        val application = AppContext.getInstance()!!.application
        // The notification opens the download-finished URL through ACTION_VIEW. msg serves as both
        // ticker title and content text, and the app name is the content title.
        val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(MineDownloadTabFragment.getDownloadFinishUrl()))
        ActionItem("notification_subsrcibe", 0, "CONTENT")
                .setTitle(msg).setIntent(sendIntent)
                .setMessage(application.getString(R.string.app_name))
                .setHint(msg)
                .apply { sendNotification(this) }
    }

    fun showUpgradeNotification(upgradeApkPath: String) {
        val application = AppContext.getInstance()!!.application
        // Type 1 in the send call makes this a broadcast PendingIntent to
        // UpdateNotificationReceiver, carrying the APK path as an extra.
        val sendIntent = Intent(application, UpdateNotificationReceiver::class.java).apply {
            putExtra("UPGRADE_APK_PATH", upgradeApkPath)
        }

        ActionItem("notification_update_install_apk", 0, "other").setIntent(sendIntent)
                .setPriority(5)
                .setMessage(application.getString(R.string.update_notification_title))
                .setHint(application.getString(R.string.update_notification_content)).apply { sendNotificationWithIcon(this, 1) }

    }


    /**
     * 取消更新通知
     */
    fun cancelUpgradeNotification() {
        val application = AppContext.getInstance()!!.application
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The tag and id 0 match the values the upgrade ActionItem is constructed with, so this
        // removes exactly that notification.
        notificationManager.cancel("notification_update_install_apk", 0)
    }


    /**
     * 以振动提醒的方式发送打开Activity的通知
     */
    fun sendNotification(notification: ActionItem) {
        // The priority value later goes to setDefaults, where 2 is DEFAULT_VIBRATE. Type 0 makes
        // the content intent start an activity.
        notification.setPriority(2)
        sendNotificationWithIcon(notification, 0)
    }


    /**
     * 发送通知
     * @param b 通知数据包
     * @param c 通知对应的PendingIntent类型
     */
    fun sendNotificationWithIcon(b: ActionItem?,@PendingIntentType c: Int) {
        // Gates in order: a null item, the global push-disabled preference, then night
        // suppression. Items tagged notification_broadcast_book are exempt from the night rule but
        // not from the push-disabled one.
        when {
            b == null -> return
            preferences.getBoolean(KEY_PUSH_DISABLED, false) -> return
            shouldSuppressNightPush() && !TextUtils.equals("notification_broadcast_book", b.tag) -> return
        }
        val iconUrl = b.iconUrl
        //若iconURL为空， 则发送默认通知
        if (TextUtils.isEmpty(iconUrl)) {
            // No image fetch is needed, so the notification is posted synchronously with the
            // default large icon.
            buildAndSendNotification(b, c, null)
            return
        }
        //若iconURL非空，则等icon 拉取回来之后再发送通知
        try {

            val options = ImageRequestOptions.Builder().build()
            // The notification is posted later, from the loader callback. Failure, cancellation
            // and a drawable that is not a BitmapDrawable all still post it, falling back to the
            // default icon.
            RadioContext.get().imageLoader.loadImage(iconUrl, object : ImageLoadListener() {
                override fun onRequestFailed(loadedImage: LoadedImage?) {
                    buildAndSendNotification(b, c, null)
                }

                override fun onRequestLoaded(loadedImage: LoadedImage?, deliveredFromMemoryCache: Boolean) {
                    val drawable = loadedImage?.getDrawable() as? BitmapDrawable
                    buildAndSendNotification(b, c, drawable?.bitmap)
                }

                override fun onRequestCancelled(loadedImage: LoadedImage?) {
                    buildAndSendNotification(b, c, null)
                }
            }, options)
        } catch (e: Exception) {
            // If loadImage itself throws, no notification is posted for this item; the exception
            // is only logged.
            Logger.w("RadioNotificationManager", "exception occurred when sendNotification()  get large icon, e=", e)
        }

    }

    /**
     * 构建并发送通知
     * @param notification
     * @param pendingType
     * @param largeIcon
     */
    private fun buildAndSendNotification(notification: ActionItem, @PendingIntentType pendingType: Int, largeIcon: Bitmap?) {
        try {
            val builder: NotificationCompat.Builder
            val application = AppContext.getInstance()!!.application
            // getKey() is used as the channel id, so it should name one of the channels registered
            // in registerNotificationChannels.
            builder = NotificationCompat.Builder(application, notification.getKey())

            builder.setSmallIcon(R.drawable.logo_small_36)
            // A null largeIcon, from a failed or absent image, falls back to the bundled 72 px
            // logo.
            builder.setLargeIcon(largeIcon ?: BitmapFactory.decodeResource(AppContext.getInstance()!!.resources, R.drawable.logo_medium_72))

            if (!TextUtils.isEmpty(notification.title)) {
                builder.setTicker(toggleTickerSpacing(notification.title))
            }

            builder.setAutoCancel(true)
            builder.setContentText(notification.hint)
            builder.setContentTitle(notification.message)
            // setDefaults takes a bitmask, so the item's priority acts as one. For example, 2 is
            // DEFAULT_VIBRATE and 5 is DEFAULT_SOUND|DEFAULT_LIGHTS, as used by the upgrade
            // notification. On O and later, the channel's own settings govern instead.
            builder.setDefaults(notification.priority)

            postNotification(builder, notification.tag, notification.id, notification.intent, notification.fallbackIntent, pendingType)
        } catch (e: Exception) {
            // Any exception while building or posting is logged and the notification is dropped.
            Logger.w("RadioNotificationManager", "exception occured when sendNotificationWithLargeIcon(), e=", e)
        }

    }

    /**
     * 交替地在标题后追加一个空格，使相邻两次的Ticker内容不同。
     * @param title 通知标题
     * @return 调整空格后的标题
     */
    private fun toggleTickerSpacing(title: CharSequence): CharSequence {
        // The first call appends a space and the second returns the title unchanged, alternating
        // after that. Back-to-back tickers with the same title therefore differ in text.
        tickerToggle = (tickerToggle + 1) % 2
        return if (tickerToggle == 1) title.toString() + " " else title
    }

    /**
     * 注册监听退出登录、登录成功等事件的广播接收器
     */
    fun registerLoginReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished")
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished")
        intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.App_exit")
        AppContext.getInstance()!!.localBroadcastManager.registerReceiver(loginReceiver, intentFilter)
    }

    /**
     * 推送通知
     * @param notification
     * @param tag 通知标签
     * @param id 通知ID
     * @param intent 通知对应的intent
     * @param deleteIntent 通知被删除时发送的广播intent
     * @param contentIntentType 通知要发送的intent的类型
     */
    private fun postNotification(notification: NotificationCompat.Builder, tag: String, id: Int, intent: Intent, deleteIntent: Intent?,@PendingIntentType contentIntentType: Int) {
        val context = AppContext.getInstance()!!.application
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 0 creates an activity PendingIntent, 1 a broadcast and 2 a service. Any other value
        // falls back to an activity.
        val contentIntent = when (contentIntentType) {
            0 -> PendingIntent.getActivity(context, nextRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_CANCEL_CURRENT)
            1 -> PendingIntent.getBroadcast(context, nextRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_CANCEL_CURRENT)
            2 -> PendingIntent.getService(context, nextRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_CANCEL_CURRENT)
            else -> PendingIntent.getActivity(context, nextRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_CANCEL_CURRENT)
        }
        notification.setContentIntent(contentIntent)
        deleteIntent?.let {
            // Each delete intent takes a fresh request code. FLAG_ONE_SHOT lets this
            // PendingIntent fire at most once.
            val deletePendingIntent = PendingIntent.getBroadcast(context, nextRequestCode(), it, PendingIntent.FLAG_ONE_SHOT)
            notification.setDeleteIntent(deletePendingIntent)
        }


        // Posting with an existing tag and id pair replaces that notification instead of adding a
        // second one.
        mgr.notify(tag, id, notification.build())
        // 用户看到升级提示上报
        if (TextUtils.equals("notification_update_install_apk", tag)) {
            // Reported only after the upgrade notification has actually been posted, passing 100
            // as the sampling argument.
            BizReportManager.getInstance().reportV2Sampled(ReportRecordFactory.buildRecordType1("111", ""), 100)
        }
    }

    fun setNightPushEnabled(enabled: Boolean) {
        // Stored asynchronously through apply(). shouldSuppressNightPush reads the same key, with
        // true as its default.
        preferences.edit().putBoolean(KEY_NIGHT_PUSH_ENABLE, enabled).apply()
    }

    /** The user's notification switch (server setting 6): when off, pushed notifications are dropped. */
    fun setPushDisabled(disabled: Boolean) {
        preferences.edit().putBoolean(KEY_PUSH_DISABLED, disabled).apply()
    }

    /**
     * Both app-state callbacks are empty; the listener registration in init has no effect yet.
     */
    override fun onAppForeground(application: Application) {
    }

    override fun onAppBackground(application: Application) {
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun registerNotificationChannels() {
        // Each channel starts at IMPORTANCE_DEFAULT through createChannel and is then adjusted.
        // All five are submitted in one createNotificationChannels call at the end.
        val app = RadioContext.get().application
        val channels = ArrayList<NotificationChannel>()

        // 以默认重要级别创建渠道并加入待注册列表
        fun createChannel(id: String, nameRes: Int): NotificationChannel {
            val created = NotificationChannel(id, ResourceUtils.getString(nameRes), NotificationManager.IMPORTANCE_DEFAULT)
            channels.add(created)
            return created
        }

        // Playback channel: low importance, with no lights or vibration. It bypasses Do Not
        // Disturb and shows its full content on the lock screen.
        var channel = createChannel("audio_play", R.string.notification_channel_audio_play)
        channel.setImportance(NotificationManager.IMPORTANCE_LOW)
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setBypassDnd(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        // CONTENT keeps default importance. showSubscribeNotification's item names this channel.
        channel = createChannel("CONTENT", R.string.notification_channel_content)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)

        channel = createChannel("private_message", R.string.notification_channel_private_message)
        // Private messages are the only channel raised to high importance.
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)

        channel = createChannel("push", R.string.notification_channel_push)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)

        // Low importance, with lights on and vibration off. The upgrade notification's item names
        // this channel.
        channel = createChannel("other", R.string.notification_channel_other)
        channel.setImportance(NotificationManager.IMPORTANCE_LOW)
        channel.enableLights(true)
        channel.enableVibration(false)
        channel.setShowBadge(true)

        val nManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // For channels that already exist, Android does not reset the importance or behaviour the
        // user has changed.
        nManager.createNotificationChannels(channels)
    }

    companion object {
        private const val KEY_NIGHT_PUSH_ENABLE = "radio_notification_manager_is_night_push_enable"
        private const val KEY_PUSH_DISABLED = "radio_notification_manager_is_push_disabled"
        private const val TAG = "RadioNotificationManager"
        /**
         * Builds the manager on first get; ObjectUtils.NULL serves only as the unused parameter.
         */
        private val singletonFactory = object : LazySingleton<RadioNotificationManager, ObjectUtils.Null>() {

            override fun create(param: ObjectUtils.Null): RadioNotificationManager {
                return RadioNotificationManager()
            }
        }

        @JvmStatic
        fun getInstance(): RadioNotificationManager {
            return singletonFactory.get(ObjectUtils.NULL)
        }

        /**
         * 取消所有已发送的通知
         */
        @JvmStatic
        fun cancelAll() {
            // A static method, so it does not create the singleton. A null NotificationManager is
            // skipped, and a NullPointerException from cancelAll is swallowed.
            val notificationManager = RadioContext.get().application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.let {

                try {
                    notificationManager.cancelAll()
                } catch (e: NullPointerException) {
                    // 忽略cancelAll()抛出的空指针异常
                }
            }

        }

    }
}
