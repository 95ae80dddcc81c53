package com.tencent.radio.advert.ui;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.radio.advert.service.AppAdvertiseDownloadManager;

import zalrenix.Logger3;

/**
 * Takes the taps on the buttons of an ad app's download notification: 1 pause, 2 resume, 3 cancel,
 * 4 install, each for the download of one package.
 */
public class AppDownloadAdNotificationActionReceiver extends BroadcastReceiver {
    private static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";
    private static final String EXTRA_ACTION = "EXTRA_ACTION";

    public static PendingIntent createPendingIntent(Context context, String packageName, int action) {
        Intent intent = new Intent(context, AppDownloadAdNotificationActionReceiver.class);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        intent.putExtra(EXTRA_ACTION, action);
        // one pending intent per package and action, so the buttons don't replace each other
        return PendingIntent.getBroadcast(context, (packageName + "_" + action).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        int action = intent.getIntExtra(EXTRA_ACTION, 0);
        AppAdvertiseDownloadManager manager = AppAdvertiseDownloadManager.getManager(packageName);
        Logger3.info("AppDownloadAdNotificationActionReceiver", "onReceive: " + packageName + " action=" + action);
        if (manager == null) {
            return;
        }
        switch (action) {
            case 1:
                manager.pauseDownload();
                break;
            case 2:
                // the user asked for it from the notification, so a metered network is accepted
                manager.resumeDownload(true);
                break;
            case 3:
                manager.cancel();
                break;
            case 4:
                manager.install();
                break;
            default:
                break;
        }
    }
}
