package zalrenix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.pay.RadioBuyItemActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Playing a show of the paid album al005 from its page, which the account has not bought and which is sold
 * as a whole (the pay state of the album reply): nothing plays and the buy sheet opens on the whole album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class ShowClickPayLogicTest {

    @Test
    public void paidShowOpensTheAlbumBuySheet() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            StartChain.useSystemPlayer(2000);
            Activity album = chain.open("nextradio://a/albumdetail?albumid=al005");
            StartChain.waitUntil(() -> StartChain.texts(album).contains("长城脚下 第1集"), 30);
            StartChain.tap(album, "长城脚下 第1集");

            Intent sheet = startedOf(RadioBuyItemActivity.class);
            assertNotNull("the buy sheet is started", sheet);
            RadioBuyItemActivity buy = Robolectric.buildActivity(RadioBuyItemActivity.class, sheet).setup().get();
            String pay = buy.getString(R.string.buy_now_but_need_recharge);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(pay), 20);
            assertTrue(StartChain.popupTexts().toString(), StartChain.popupTexts().containsAll(
                    java.util.Arrays.asList("长城脚下", buy.getString(R.string.buy_album), pay)));
            assertFalse(AudioPlayerProxy.getInstance().isPlaying());
        }
    }

    /** The next started screen of this activity class (others started meanwhile are passed over). */
    private static Intent startedOf(Class<?> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        StartChain.waitUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        }, 20);
        return found[0];
    }
}
