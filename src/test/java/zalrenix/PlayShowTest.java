package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The playshow link: the show is fetched from the backend, the player screen opens on it and the
 * play service plays its audio file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class PlayShowTest {

    @Test
    public void playshowLinkOpensPlayerAndPlaysTheShow() throws Exception {
        String showId = "al001_s02";
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(2000);
            // The link arrives while MainActivity runs.
            StartChain.dispatch("nextradio://a/playshow?showid=" + showId);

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
