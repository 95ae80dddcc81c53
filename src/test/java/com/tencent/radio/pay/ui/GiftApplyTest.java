package com.tencent.radio.pay.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.gift.RadioGiftActivity;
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
 * account's stock, which the page then shows (GetBalance), and today's reward shows received. The gift panel (an
 * anchor's gift button) lists the reward gift with that stock (GetGiftList); sending one takes it from the stock, not
 * the balance (DoSendGift): the stock shown goes down and no recharge is asked.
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

            Activity anchor = chain.open("nextradio://a/anchorinfo?anchorid=20002");
            StartChain.waitUntil(() -> anchor.findViewById(R.id.radio_anchor_profile_header_gift) != null
                    && anchor.findViewById(R.id.radio_anchor_profile_header_gift).isShown(), 20);
            anchor.findViewById(R.id.radio_anchor_profile_header_gift).performClick();
            Activity panel = chain.openStarted(RadioGiftActivity.class, 10);
            String six = panel.getString(R.string.how_many_left, 6), five = panel.getString(R.string.how_many_left, 5);
            StartChain.waitUntil(() -> StartChain.texts(panel).contains(six), 20);
            StartChain.waitUntil(() -> false, 1); // the panel refreshes the listed gifts once more
            StartChain.tap(panel, "小红花");
            panel.findViewById(R.id.radio_gift_send).performClick();
            StartChain.waitUntil(() -> StartChain.texts(panel).contains(five), 20);
            assertTrue(StartChain.texts(panel).toString(), StartChain.texts(panel).contains(five));
            assertNull(StartChain.started(BuyJinDouDialogActivity.class, 1));
        }
    }
}
