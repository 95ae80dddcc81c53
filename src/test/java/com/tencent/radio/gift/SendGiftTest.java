package com.tencent.radio.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.pay.ui.BuyJinDouDialogActivity;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.CommentPanelBindingBase;

/**
 * Gifts for a show: its gift rank opens on the user's own row (gifts allowed); the player's gift
 * panel lists the backend's gifts (GetGiftList) and sending one with a new user's zero balance
 * opens the recharge dialog for the shortfall; an anchor's page (gifts allowed, GetMine) shows its gift
 * button, which opens the gift panel for the anchor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class SendGiftTest {

    @Test
    public void giftWithoutBalanceAsksForRecharge() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            Activity rank = chain.open("nextradio://a/giftrank?showid=al001_s02");
            StartChain.waitUntil(() -> StartChain.texts(rank).stream().anyMatch(t -> t.startsWith("QQ用户")), 20);
            assertTrue(StartChain.texts(rank).toString(), StartChain.texts(rank).stream().anyMatch(t -> t.startsWith("QQ用户")));

            StartChain.useSystemPlayer(60_000);
            StartChain.dispatch("nextradio://a/playshow?showid=al001_s02");
            Activity player = chain.openStarted(NewPlayerActivity.class, 20);
            CommentPanelBindingBase panel = DataBindingUtil.getBinding(StartChain.find(player.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof CommentPanelBindingBase).get(0));
            panel.completeIcon.performClick(); // the gift button
            Activity gifts = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(gifts).contains("小红花"), 20);
            StartChain.waitUntil(() -> false, 1); // the panel refreshes the listed gifts once more
            StartChain.tap(gifts, "小红花");
            gifts.findViewById(R.id.radio_gift_send).performClick();

            Intent recharge = StartChain.started(BuyJinDouDialogActivity.class, 5);
            assertTrue("no recharge dialog", recharge != null);
            assertEquals(10, recharge.getIntExtra(BuyJinDouDialogActivity.KEY_NEED_MORE_JINDOU, 0)); // 小红花 costs 10

            Activity anchor = chain.open("nextradio://a/anchorinfo?anchorid=20002");
            StartChain.waitUntil(() -> anchor.findViewById(R.id.radio_anchor_profile_header_gift) != null
                    && anchor.findViewById(R.id.radio_anchor_profile_header_gift).isShown(), 20);
            anchor.findViewById(R.id.radio_anchor_profile_header_gift).performClick();
            Activity anchorGifts = chain.openStarted(RadioGiftActivity.class, 10);
            StartChain.waitUntil(() -> StartChain.texts(anchorGifts).contains("小红花"), 20);
            assertTrue(StartChain.texts(anchorGifts).toString(), StartChain.texts(anchorGifts).contains("小红花"));
        }
    }
}
