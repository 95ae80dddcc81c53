package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

            StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30);
            assertTrue("the play service plays", AudioPlayerProxy.getInstance().isPlaying());
            assertEquals("al004_s02", PlayControllerImpl.getInstance().getPlayProgram().getID());
        }
    }
}
