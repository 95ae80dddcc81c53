/*
 * Opens the lock-screen activity when audio is playing and the lock-screen setting is on. It does
 * this on screen-off, and on play-start, resume or service-connected events. Screen-off triggers
 * the check directly. Play events trigger it only when the device is not interactive, which covers
 * playback that begins while the screen is already dark. On Android 10 and later nothing is
 * launched and only a warning is logged.
 */
package com.tencent.radio.lockscreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.lockscreen.ui.LockScreenActivity;

import zalrenix.LegacyLogger;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.PlayControllerImpl;
import zalrenix.SettingService;

public class LockScreenStateReceiver extends BroadcastReceiver {
    private static final String TAG = "LockScreen.LSSR";

    /**
     * One instance serves two sources: system screen broadcasts registered through the context,
     * and app-local play events through LocalBroadcastManager. Both feed the same onReceive.
     * Screen on and off broadcasts can only be received by a receiver registered at runtime.
     */
    public static void register(Context c) {
        LockScreenStateReceiver lssr = new LockScreenStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        c.registerReceiver(lssr, filter);

        IntentFilter serviceFilter = new IntentFilter("action_play_service_connected");
        serviceFilter.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_start");
        serviceFilter.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_resumed");
        LocalBroadcastManager.getInstance(c).registerReceiver(lssr, serviceFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            displayLockScreen(context);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // Screen-on is only logged and starts nothing.
            LegacyLogger.debug(TAG, "onReceive action=ACTION_SCREEN_ON");
        } else if ("action_play_service_connected".equals(action)
                || "com.tencent.component.media.IAudioPlayer.action_on_play_start".equals(action)
                || "com.tencent.component.media.IAudioPlayer.action_on_play_resumed".equals(action)) {
            handlePlayEvent(context);
        }
    }

    private static void handlePlayEvent(Context context) {
        boolean isInteractive = isInteractive();
        Logger3.debug(TAG, "onReceive isInteractiv=" + isInteractive);
        if (!isInteractive) {
            displayLockScreen(context);
        }
    }

    /**
     * 设备是否可交互
     */
    @SuppressWarnings("deprecation")
    private static boolean isInteractive() {
        // The application context from RadioContext is used, so this works without the receiver's
        // context.
        Context application = RadioContext.getInstance().getAppContext();
        PowerManager powerManager = (PowerManager) application.getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20; older devices fall back to the deprecated isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return powerManager.isInteractive();
        } else {
            return powerManager.isScreenOn();
        }
    }

    private static void displayLockScreen(Context context) {
        // Android 10 (API 29) restricts starting activities from the background, so this path only
        // logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger3.warn(TAG, "[displayLockScreen] SDK_INT >= 29");
        } else {
            boolean isDisplayScreen = shouldDisplayLockScreen();
            Logger3.debug(TAG, "onReceive action=ACTION_SCREEN_OFF isDisplayScreen=" + isDisplayScreen);
            if (isDisplayScreen) {
                Intent lockScreenIntent = new Intent(context, LockScreenActivity.class);
                // NEW_TASK is required when starting an activity from a non-activity context.
                // EXCLUDE_FROM_RECENTS keeps the lock screen out of the recent-apps list.
                lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                try {
                    context.startActivity(lockScreenIntent);
                } catch (Exception e) {
                    // A failed launch is logged and swallowed so the receiver itself does not
                    // throw.
                    Logger3.error(TAG, "[displayLockScreen] error = " + e.toString());
                }
            }
        }
    }

    private static boolean shouldDisplayLockScreen() {
        // Only a play state equal to 1 counts; any other state suppresses the lock screen.
        boolean isPlayingshow = PlayControllerImpl.getInstance().getPlayState((String) null) == 1;
        return isPlayingshow
                && SettingService.isLockScreenEnabled();
    }
}
