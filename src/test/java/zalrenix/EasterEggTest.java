package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The splash data (GetSplashScreen) carries the data's easter egg, which the app takes as its current egg; its
 * pictures (the backend's placeholder picture) are fetched into the egg cache, so the egg is ready; the recommend
 * tab then shows its pendant picture above the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class EasterEggTest {

    @Test
    public void splashDataBringsTheEgg() throws Exception {
        JSONObject egg = StartChain.backendData().getJSONArray("easterEggs").getJSONObject(0);
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            EasterEggProcessor processor = SplashScreenRequester.getInstance().getListener(EasterEggProcessor.class);
            StartChain.waitUntil(() -> processor.getCurrentEgg() != null && processor.areImagesReady(), 20);
            assertNotNull(processor.getCurrentEgg());
            assertEquals(egg.getString("id"), processor.getCurrentEgg().bannerId);
            assertEquals(egg.getString("link"), processor.getAction().scheme.schemeURL);
            assertTrue(processor.areImagesReady());
            assertNotNull(processor.getHeaderDrawable());

            View root = main.getWindow().getDecorView();
            ImageView pendant = ((CaiDanFragmentBinding) DataBindingUtil.getBinding(StartChain.find(root,
                    v -> DataBindingUtil.getBinding(v) instanceof CaiDanFragmentBinding).get(0))).backgroundImage;
            StartChain.waitUntil(() -> pendant.isShown() && pendant.getDrawable() != null, 20);
            assertTrue(pendant.isShown());
            assertNotNull(pendant.getDrawable());
        }
    }
}
