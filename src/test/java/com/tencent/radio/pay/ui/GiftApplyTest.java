package com.tencent.radio.pay.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gift centre link (giftapply), signed in, shows the data's sign-in rewards and level rewards (GetRewardInfo);
 * claiming today's reward and, in the level-up dialog, level 1's (ReceiveReward) adds their flowers (1 + 5) to the
 * account's stock, which the page then shows (GetBalance), and today's reward shows received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class GiftApplyTest {

    @Test
    public void rewardsClaimedAddToTheRoses() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity gifts = chain.open("nextradio://a/giftapply");
            String claim = gifts.getString(R.string.receive_gift);
            StartChain.waitUntil(() -> StartChain.texts(gifts).contains(claim), 20);
            assertTrue(StartChain.texts(gifts).toString(), StartChain.texts(gifts).containsAll(Arrays.asList(
                    "1-2", "3-6", "7+", gifts.getString(R.string.login_gift_num_per_day, 3), gifts.getString(R.string.receive_rose))));

            StartChain.tap(gifts, claim);
            StartChain.tap(gifts, gifts.getString(R.string.receive_rose));
            chain.openStarted(GlobalActivityDialog.class, 10); // the level-up dialog
            ShadowDialog.getLatestDialog().findViewById(R.id.apply_btn).performClick();
            StartChain.waitUntil(() -> StartChain.texts(gifts).contains("6"), 20);
            assertTrue(StartChain.texts(gifts).toString(), StartChain.texts(gifts).containsAll(Arrays.asList(
                    "6", gifts.getString(R.string.already_apply), gifts.getString(R.string.received_rose))));
        }
    }
}
