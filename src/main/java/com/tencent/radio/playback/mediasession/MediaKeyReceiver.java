/*
 * Takes the KeyEvent from a media button broadcast and hands it to the MediaSessionBase singleton
 * when one exists.
 */
package com.tencent.radio.playback.mediasession;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import zalrenix.MediaSessionBase;

/**
 * Receives media key broadcasts and forwards the key event to the media session manager.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class MediaKeyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event != null) {
            MediaSessionBase mediaSessionManager = MediaSessionBase.getInstance();
            if (mediaSessionManager != null) {
                mediaSessionManager.dispatchKeyEvent(event);
            }
            // abortBroadcast is valid only for ordered broadcasts, so it is guarded; it runs even
            // without a session manager, so the key is consumed either way.
            if (isOrderedBroadcast()) {
                abortBroadcast();
            }
        }
    }
}
