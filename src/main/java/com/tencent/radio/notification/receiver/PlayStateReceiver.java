/*
 * Mirrors player broadcasts into the audio notifier. Preparing or resumed sets state 1 and lifts
 * suppression, while pause, completion, error or stop set state 3. Other actions change nothing.
 */
package com.tencent.radio.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zalrenix.AudioNotifier;
import zalrenix.Logger;

public class PlayStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.tencent.component.media.IAudioPlayer.action_on_preparing".equals(action) || "com.tencent.component.media.IAudioPlayer.action_on_play_resumed".equals(action))
        {
            Logger.info("notification.PlayStateReceiver","onReceive() received ACTION_ON_PLAY_START or ACTION_ON_PLAY_RESUME signal");
            AudioNotifier.getInstance().setState(1);
            AudioNotifier.getInstance().setSuppressed(false);
        }

        if ("com.tencent.component.media.IAudioPlayer.action_on_play_pause".equals(action) || "com.tencent.component.media.IAudioPlayer.action_on_play_completion".equals(action)
            || "com.tencent.component.media.IAudioPlayer.action_on_error".equals(action) || "com.tencent.component.media.IAudioPlayer.action_on_play_stop".equals(action))
        {
            // For the stop-like actions the state is left untouched while the notifier is showing,
            // so state 3 is set only while it is hidden.
            if (!AudioNotifier.getInstance().isShowing()) {
                AudioNotifier.getInstance().setState(3);
            }

            // This line is logged for all four stop-like actions, not only pause and completion.
            Logger.info("notification.PlayStateReceiver","onReceive() received ACTION_ON_PLAY_PAUSE or ACTION_ON_PLAY_COMPLETION signal");
        }
    }
}
