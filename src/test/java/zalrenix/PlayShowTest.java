package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.tencent.component.media.PlayerType;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.IntentActivity;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The playshow link: the show is fetched from the backend, the player screen opens on it and the
 * play service plays its audio file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class PlayShowTest {

    /** The app binds its play service while it starts, before StartChain is made: as on a device, that bind connects. */
    @BeforeClass
    public static void bindRealServicesFromTheStart() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void playshowLinkOpensPlayerAndPlaysTheShow() throws Exception {
        String showId = "al001_s02";
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            // The default ExoPlayer path measures each buffer through the app's native radio_effect
            // library, which no JVM host loads; the user's setting "system player" plays through
            // MediaPlayer instead, which Robolectric plays as a 2 s file.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
            assertTrue(AudioPlayerProxy.getInstance().changeMediaPlayer(PlayerType.SYSTEM_PLAYER));
            SettingService.setPlayerType(PlayerType.SYSTEM_PLAYER);
            // The link arrives while MainActivity runs, so IntentActivity is not the task root.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nextradio://a/playshow?showid=" + showId));
            link.setClass(RuntimeEnvironment.getApplication(), IntentActivity.class);
            ActivityController<IntentActivity> intentScreen = Robolectric.buildActivity(IntentActivity.class, link);
            shadowOf(intentScreen.get()).setIsTaskRoot(false);
            intentScreen.setup();

            // The show is fetched from the backend, then the player screen is started on it (other
            // screens the app starts meanwhile, such as its global dialogs, are passed over).
            Intent[] toPlayer = new Intent[1];
            StartChain.waitUntil(() -> {
                for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null && toPlayer[0] == null;
                        i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                    toPlayer[0] = NewPlayerActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
                }
                return toPlayer[0] != null;
            }, 15);
            assertNotNull("the player screen is started", toPlayer[0]);
            Robolectric.buildActivity(NewPlayerActivity.class, toPlayer[0]).setup();

            StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30);
            assertTrue("the play service plays", AudioPlayerProxy.getInstance().isPlaying());
            assertEquals(showId, PlayControllerImpl.getInstance().getPlayProgram().getID());
        }
    }
}
