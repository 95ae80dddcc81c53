package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The splash data (GetSplashScreen) carries the data's easter egg, which the app takes as its current egg; its
 * pictures (the backend's placeholder picture) are fetched into the egg cache, so the egg is ready to show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class EasterEggTest {

    @Test
    public void splashDataBringsTheEgg() throws Exception {
        JSONObject egg = StartChain.backendData().getJSONArray("easterEggs").getJSONObject(0);
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            EasterEggProcessor processor = SplashScreenRequester.getInstance().getListener(EasterEggProcessor.class);
            StartChain.waitUntil(() -> processor.getCurrentEgg() != null && processor.areImagesReady(), 20);
            assertNotNull(processor.getCurrentEgg());
            assertEquals(egg.getString("id"), processor.getCurrentEgg().bannerId);
            assertEquals(egg.getString("link"), processor.getAction().scheme.schemeURL);
            assertTrue(processor.areImagesReady());
            assertNotNull(processor.getHeaderDrawable());
        }
    }
}
