package com.tencent.radio.playback.mediasession;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.KeyEvent;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.ShadowMediaSessionService;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;

/**
 * A playing show is paused by a headset's media button, resumed and skipped from the playback
 * notification's actions, paused by a key the system sends to the older key receiver; swiping the
 * notification away stops playback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class, shadows = ShadowMediaSessionService.class)
public class MediaButtonTest {

    @Test
    public void mediaButtonsAndNotificationActionsControlThePlayingShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(600_000);
            assertTrue("plays", StartChain.playShow("al001_s02"));

            // the system hands a headset's pause key to the app's media-button receiver
            app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)));
            assertTrue("a media button pauses", StartChain.waitUntil(() -> !AudioPlayerProxy.getInstance().isPlaying(), 10));

            StartChain.waitUntil(() -> app.getString(R.string.play).contentEquals(notification(app).actions[1].title), 5);
            notification(app).actions[1].actionIntent.send();
            assertTrue("the notification's play resumes", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 10));

            notification(app).actions[2].actionIntent.send();
            assertTrue("the notification's next skips", StartChain.waitUntil(
                    () -> "al001_s03".equals(PlayControllerImpl.getInstance().getPlayProgram().getID()) && AudioPlayerProxy.getInstance().isPlaying(), 20));

            // an explicit key broadcast to the older receiver, as the system delivers it
            new com.tencent.radio.playback.ui.controller.MediaKeyReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)));
            assertTrue("its pause key pauses", StartChain.waitUntil(() -> !AudioPlayerProxy.getInstance().isPlaying(), 10));

            // swiping the (paused) notification away
            StartChain.waitUntil(() -> app.getString(R.string.play).contentEquals(notification(app).actions[1].title), 5);
            notification(app).deleteIntent.send();
            assertTrue("swiped away, playback stops", StartChain.waitUntil(() -> PlayControllerImpl.getInstance().getPlayState((String) null) == 2, 10));

            // five quick presses of a headset's play/pause button: a triple press (previous), then
            // a double press (next)
            StartChain.useSystemPlayer(600_000);
            assertTrue("plays again", StartChain.playShow("al001_s02"));
            for (int i = 0; i < 5; i++) {
                app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
            }
            boolean[] wentBack = {false};
            assertTrue("the presses after a triple press start a new count", StartChain.waitUntil(() -> {
                String id = PlayControllerImpl.getInstance().getPlayProgram().getID();
                wentBack[0] |= "al001_s01".equals(id);
                return wentBack[0] && "al001_s02".equals(id) && AudioPlayerProxy.getInstance().isPlaying();
            }, 20));
        }
    }

    /** The playback notification (id 1). */
    private static Notification notification(Application app) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }
}
