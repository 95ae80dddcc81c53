/*
 * Hosts a plugin's background work as an Android foreground service: onCreate fetches a protocol
 * object from the plugin's store and lets it fill in the notification, and later bind, start and
 * destroy callbacks are forwarded to it.
 */
package com.tencent.radio.plugin.hitaitoy

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.tencent.component.plugin.PluginManager
import com.tencent.radio.R
import com.tencent.radio.common.notification.RadioNotificationManager

import zalrenix.Logger
import zalrenix.PluginLauncher

class AiToyPluginService : Service() {

    private var protocol: AiToyProtocol.PluginServiceProtocol? = null

    override fun onCreate() {
        super.onCreate()
        val pluginDAO = PluginManager.get(this).getPluginDAO("com.tencent.radio.plugin.hit.aitoy")
        // The stored value is cast with as?, so a missing entry or an object of another type both
        // leave protocol null.
        protocol = pluginDAO?.get("com.tencent.radio.plugin.hit.aitoy.PLUGIN_SERVICE_PROTOCOL", null) as? AiToyProtocol.PluginServiceProtocol
        protocol?.onCreate(this)
        val builder = NotificationCompat.Builder(this, "other")
        // The plugin fills the builder first, so the channel, icon and tap intent set after it
        // override whatever it chose for those fields.
        protocol?.onInitNotification(builder)
        builder
            .setChannelId("other")
            .setSmallIcon(R.drawable.logo_small_36)
            .setContentIntent(
                PendingIntent.getActivity(
                    this, RadioNotificationManager.getInstance().nextRequestCode(),
                    PluginLauncher.createLaunchIntent(
                        this, "com.tencent.radio.plugin.hit.aitoy"
                    ), PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        // startForeground runs before the null check, so even a service about to stop itself posts
        // notification id 4 first.
        startForeground(4, builder.build())
        // The plugin does the actual work; without its protocol the service has nothing to run.
        if (protocol == null) {
            Logger.d("AiToyPluginService", "can't get pluginServiceProtocol from plugin DAO")
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return protocol?.onBind((intent))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        protocol?.onStartCommand(intent, flags, startId)
        // The plugin's return value is ignored, and the start mode comes from the base Service.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        protocol?.onDestroy()
    }

    companion object
}
