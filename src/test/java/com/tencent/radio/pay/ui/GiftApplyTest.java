package com.tencent.radio.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.gift.RadioGiftActivity;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.AbstractFansRankItemBinding;

/**
 * The gift centre link (giftapply), signed in, shows the data's sign-in rewards and level rewards (GetRewardInfo);
 * claiming today's reward and, in the level-up dialog, level 1's (ReceiveReward) adds their flowers (1 + 5) to the
 * account's stock, which the page then shows (GetBalance), and today's reward shows received. The gift panel (an
 * anchor's gift button) lists the reward gift with that stock (GetGiftList); sending one takes it from the stock, not
 * the balance (DoSendGift): the stock shown goes down and no recharge is asked. A show's fans rank (giftrank), whose own
 * row opens the gift panel for the show, lists the sender of a rose sent there with its score and the own row's rank
 * (GetSenderRanking) without being opened again, and the score follows a second rose, sent from the panel the own row
 * opens again (the panel closes itself after a send); a show without gifts shows the empty rank. Each newly opened
 * gift panel shows the stock as it is now: once the sign-in rose is sent, the rose's price, and a send asks to recharge;
 * after the level reward 5 left, and after each send one less.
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
            // the sign-in rose sent, a newly opened gift panel shows the rose's price, and a send asks to recharge
            Activity anchor = chain.open("nextradio://a/anchorinfo?anchorid=20002");
            String price = anchor.getString(R.string.gift_price, 10);
            Activity first = giftPanel(chain, anchor);
            sendRose(first, anchor.getString(R.string.how_many_left, 1));
            StartChain.waitUntil(() -> StartChain.texts(first).contains(price), 20);
            sendRose(giftPanel(chain, anchor), price);
            assertNotNull(StartChain.started(BuyJinDouDialogActivity.class, 10));

            StartChain.tap(gifts, gifts.getString(R.string.receive_rose));
            chain.openStarted(GlobalActivityDialog.class, 10); // the level-up dialog
            ShadowDialog.getLatestDialog().findViewById(R.id.apply_btn).performClick();
            StartChain.waitUntil(() -> StartChain.texts(gifts).contains("5"), 20);
            assertTrue(StartChain.texts(gifts).toString(), StartChain.texts(gifts).containsAll(Arrays.asList(
                    "5", gifts.getString(R.string.already_apply), gifts.getString(R.string.received_rose))));

            Activity panel = giftPanel(chain, anchor);
            String five = panel.getString(R.string.how_many_left, 5), four = panel.getString(R.string.how_many_left, 4);
            sendRose(panel, five);
            StartChain.waitUntil(() -> StartChain.texts(panel).contains(four), 20);
            assertTrue(StartChain.texts(panel).toString(), StartChain.texts(panel).contains(four));
            assertNull(StartChain.started(BuyJinDouDialogActivity.class, 1));

            Activity rank = chain.open("nextradio://a/giftrank?showid=al001_s02");
            String empty = rank.getString(R.string.gift_rank_empty);
            StartChain.waitUntil(() -> StartChain.texts(rank).contains(empty), 20);
            mine(rank).getRoot().performClick(); // the user's own row ("-") opens the gift panel for the show
            Activity showGifts = chain.openStarted();
            sendRose(showGifts, four);
            StartChain.waitUntil(() -> StartChain.texts(rank).contains("10"), 20);
            // the sender's row and the own row hold the user's name and the rose's score; the own row shows rank 1's badge, not "-"
            String me = mine(rank).subtitleView.getText().toString();
            assertTrue(StartChain.texts(rank).toString(), Collections.frequency(StartChain.texts(rank), "10") == 2
                    && Collections.frequency(StartChain.texts(rank), me) == 2);
            assertTrue(mine(rank).flowerNumView.length() == 0 && mine(rank).flowerNumView.getBackground() != null);
            // the panel closed itself after the send; the own row opens it again for the second rose
            assertTrue(showGifts.isFinishing());
            mine(rank).getRoot().performClick();
            sendRose(chain.openStarted(), rank.getString(R.string.how_many_left, 3));
            StartChain.waitUntil(() -> StartChain.texts(rank).contains("20"), 20);
            assertEquals(StartChain.texts(rank).toString(), 2, Collections.frequency(StartChain.texts(rank), "20"));

            Activity none = chain.open("nextradio://a/giftrank?showid=al001_s01");
            StartChain.waitUntil(() -> StartChain.texts(none).contains(empty), 20);
            assertTrue(StartChain.texts(none).toString(), StartChain.texts(none).contains(empty));
        }
    }

    /** Opens the gift panel from the anchor's gift button. */
    private static Activity giftPanel(StartChain chain, Activity anchor) throws Exception {
        StartChain.waitUntil(() -> anchor.findViewById(R.id.radio_anchor_profile_header_gift) != null
                && anchor.findViewById(R.id.radio_anchor_profile_header_gift).isShown(), 20);
        anchor.findViewById(R.id.radio_anchor_profile_header_gift).performClick();
        return chain.openStarted(RadioGiftActivity.class, 10);
    }

    /** In the gift panel, once it lists this stock (or price), picks the rose and sends it. */
    private static void sendRose(Activity panel, String stock) throws InterruptedException {
        StartChain.waitUntil(() -> StartChain.texts(panel).contains(stock), 20);
        assertTrue(StartChain.texts(panel).toString(), StartChain.texts(panel).contains(stock));
        StartChain.waitUntil(() -> false, 1); // the panel refreshes the listed gifts once more
        StartChain.tap(panel, "小红花");
        panel.findViewById(R.id.radio_gift_send).performClick();
    }

    /** The user's own row of a gift rank page. */
    private static AbstractFansRankItemBinding mine(Activity rank) {
        return DataBindingUtil.getBinding(StartChain.find(rank.getWindow().getDecorView(),
                v -> DataBindingUtil.getBinding(v) instanceof AbstractFansRankItemBinding).get(0));
    }
}
