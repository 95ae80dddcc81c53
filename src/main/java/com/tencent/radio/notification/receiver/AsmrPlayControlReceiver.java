/*
 * Handles the two ASMR notification button broadcasts by driving the GoogleVRAudioManager
 * singleton. The play action toggles on the current play status, pausing in state 1 and playing in
 * states 2 or 3. The cancel action releases the player and its media controller, then removes the
 * notification with id 3. An intent with an empty or unmatched action does nothing.
 */
package com.tencent.radio.notification.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.radio.asmr.GoogleVRAudioManager;

import zalrenix.Logger3;

public class AsmrPlayControlReceiver
        extends BroadcastReceiver
{
    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
        GoogleVRAudioManager localGoogleVRAudioManager = GoogleVRAudioManager.getInstance();
        String action = paramIntent.getAction();
        int i;
        // The isEmpty check keeps a null action out of the string switch, which would otherwise
        // throw NullPointerException.
        if (!TextUtils.isEmpty(action)) {
            switch (action)
            {
                default:
                    break;
                case "com.tencent.radio.com.constant.RadioBroadCastEvent.AsmrAudioNotification_media_play":
                    i = localGoogleVRAudioManager.getPlayStatus();
                    // Only states 1, 2 and 3 act. Any other value from getPlayStatus() changes nothing and
                    // logs nothing.
                    if (i == 1)
                    {
                        localGoogleVRAudioManager.pausePackSound2();
                        Logger3.info("notification.AsmrPlayControlReceiver", "Notification onClick pause");
                    }
                    else if ((i == 2) || (i == 3))
                    {
                        localGoogleVRAudioManager.playPackSound2();
                        Logger3.info("notification.AsmrPlayControlReceiver", "Notification onClick resume or play");
                    }
                    break;
                case "com.tencent.radio.com.constant.RadioBroadCastEvent.AsmrAudioNotification_media_cancel":
                    localGoogleVRAudioManager.release3(true);
                    localGoogleVRAudioManager.pausePackSound2();
                    localGoogleVRAudioManager.releaseMediaController();
                    // This is the standard notification service lookup; a null result skips the
                    // cancel, but the log line below is still written.
                    NotificationManager localNotificationManager = (NotificationManager)paramContext.getSystemService("notification");
                    if (localNotificationManager != null) {
                        localNotificationManager.cancel(3);
                    }
                    Logger3.info("notification.AsmrPlayControlReceiver", "Notification onClick cancel, notificationID=3");
                    break;
            }
        }
    }
}
