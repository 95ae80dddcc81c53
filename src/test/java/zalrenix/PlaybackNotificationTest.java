package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSession;

/**
 * The play service's notification and media session: once the play service is connected, playing a
 * show posts the notification in the foreground with the show and its prev/pause/next actions, and
 * the session's state follows the player through a pause.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class, shadows = PlaybackNotificationTest.SessionService.class)
public class PlaybackNotificationTest {

    /**
     * Robolectric has no media session service: this hands a session's metadata to the app's
     * controller as the system does (its state already travels in-process).
     */
    @Implements(MediaSession.class)
    public static class SessionService extends ShadowMediaSession {
        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            MediaController controller = (MediaController) PlayControllerImpl.getInstance().getMediaSession().getController().getMediaController();
            shadowOf(controller).setMetadata(metadata);
            shadowOf(controller).executeOnMetadataChanged(metadata);
        }
    }

    @Test
    public void playingShowIsInTheForegroundNotificationAndSession() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(60_000);
            AudioPlayManager.getInstance().playShowWithoutLaunch("al002_s01", null, IPlayController.PlaySource.SCHEME);
            MediaControllerCompat session = PlayControllerImpl.getInstance().getMediaSession().getController();
            assertTrue("plays", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying()
                    && session.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 30));

            Notification shown = notification();
            assertNotNull("a notification is posted", shown);
            assertTrue("the play service is in the foreground", (shown.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0);
            assertEquals("第七个房间 第1集", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
            assertEquals("第七个房间", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
            assertEquals("第七个房间 第1集", session.getMetadata().getDescription().getTitle().toString());
            assertEquals(3, shown.actions.length);
            assertEquals("Pause", shown.actions[1].title.toString());

            PlayControllerImpl.getInstance().pause();
            assertTrue("paused", StartChain.waitUntil(() -> session.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED, 10));
            assertEquals("Play", notification().actions[1].title.toString());
            assertEquals("out of the foreground", 0, notification().flags & Notification.FLAG_FOREGROUND_SERVICE);
        }
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1);
    }
}
