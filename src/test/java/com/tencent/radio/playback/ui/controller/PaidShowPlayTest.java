package com.tencent.radio.playback.ui.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.pay.RadioBuyItemActivity;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayerProxy;

/**
 * Playing a show of the paid album al005, which the account has not bought and which is sold as a whole
 * (GetShow's pay state): the player stops it and the buy sheet opens on the album with its price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class PaidShowPlayTest {

    @Test
    public void paidShowOpensTheBuySheet() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            StartChain.useSystemPlayer(2000);
            StartChain.dispatch("nextradio://a/playshow?showid=al005_s01");
            Intent player = startedOf(NewPlayerActivity.class);
            assertNotNull("the player screen is started", player);
            Robolectric.buildActivity(NewPlayerActivity.class, player).setup();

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
                System.out.println("STARTED " + i + " " + i.getExtras());
                found[0] = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        }, 20);
        return found[0];
    }
}
