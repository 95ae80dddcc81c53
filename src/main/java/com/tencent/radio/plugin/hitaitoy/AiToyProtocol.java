package com.tencent.radio.plugin.hitaitoy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Contract between the host and the AI toy plugin: the plugin puts a PluginServiceProtocol into its
 * DAO, and AiToyPluginService forwards its lifecycle to it.
 */
public final class AiToyProtocol {

    private AiToyProtocol() {
    }

    public interface PluginServiceProtocol {
        void onCreate(Service service);

        void onInitNotification(NotificationCompat.Builder builder);

        IBinder onBind(Intent intent);

        void onStartCommand(Intent intent, int flags, int startId);

        void onDestroy();
    }
}
