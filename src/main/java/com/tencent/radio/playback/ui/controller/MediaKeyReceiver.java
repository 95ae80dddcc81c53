/*
 * Takes media-button broadcasts and routes the attached KeyEvent according to the player's state.
 * It then stops further delivery of ordered broadcasts.
 */
package com.tencent.radio.playback.ui.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import zalrenix.PlayControllerImpl;
import zalrenix.PlayerKeyController;
import zalrenix.KeyEventDispatcher;

public class MediaKeyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (keyEvent != null) {
            // In state 1, the player key controller sees the event and the dispatcher gets it
            // through its "first" path. Any other state uses only the dispatcher's plain dispatch.
            if (PlayControllerImpl.getInstance().getPlayState((String) null) == 1) {
                //如果在播放状态
                PlayerKeyController.getInstance().handleKeyEvent(keyEvent);
                KeyEventDispatcher.getInstance().dispatchKeyEventFirst(keyEvent);
            } else {
                //如果没有播放
                KeyEventDispatcher.getInstance().dispatchKeyEvent(keyEvent);
            }
        }

        // Runs even when no key event was attached. The abort is limited to ordered broadcasts.
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
