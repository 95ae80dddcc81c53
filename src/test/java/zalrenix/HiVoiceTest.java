package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voice assistant's hivoice link: the backend turns its words into a show (GetUserIntent), which plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class HiVoiceTest {

    @Test
    public void spokenShowNamePlays() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(2000);
            StartChain.dispatch("nextradio://a/hivoice?" + Uri.encode("运河往事 第2集"));
            // the show found opens the player screen, which plays it
            StartChain.waitUntil(() -> {
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                        && !NewPlayerActivity.class.getName().equals(i.getComponent().getClassName()); ) {
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }, 15);
            chain.openStarted();

            StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30);
            assertTrue("the play service plays", AudioPlayerProxy.getInstance().isPlaying());
            assertEquals("al004_s02", PlayControllerImpl.getInstance().getPlayProgram().getID());
        }
    }
}
