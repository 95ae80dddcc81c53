package com.tencent.radio.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.pay.model.PayItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.PayCacheManager;

/**
 * A signed-in user opens the paid album al005 ("charge": 1, "price" in backend/data.json), sees its price,
 * taps buy and pays in the buy sheet: the balance (0) does not cover it, so the sheet hands the missing
 * coins to billing, which answers unpaid; the sheet shows that and the album stays unbought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class BuyPaidAlbumTest {

    @Test
    public void buyingGoesToBillingAndStaysUnpaid() throws Exception {
        String price = String.valueOf(StartChain.backendData().getJSONArray("albums").getJSONObject(4).getInt("price"));
        org.robolectric.shadows.ShadowLog.stream = System.out;
        try (StartChain chain = new StartChain(System.out)) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity album = chain.open("nextradio://a/albumdetail?albumid=al005");
            StartChain.waitUntil(() -> StartChain.texts(album).contains(price), 30);
            System.out.println("album: " + StartChain.texts(album));
            StartChain.tap(album, album.getString(R.string.buy));
            Activity sheet = chain.openStarted();
            String pay = sheet.getString(R.string.buy_now_but_need_recharge);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(pay), 20);
            System.out.println("sheet: " + StartChain.popupTexts());
            StartChain.tapInPopup(pay);
            zalrenix.RadioContext.getInstance3().getLocalBroadcastManager().registerReceiver(new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context c, android.content.Intent i) {
                    System.out.println("BANNER " + i.getStringExtra("BannerTips_EXTRA_MSG"));
                }
            }, new android.content.IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS"));
            for (int i = 0; i < 30; i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                System.out.println("t" + i + " " + StartChain.texts(sheet) + " " + StartChain.texts(album));
            }
            System.out.println("after pay: " + StartChain.texts(sheet) + " / " + StartChain.popupTexts());

            assertTrue(StartChain.texts(sheet).toString(), StartChain.texts(sheet).contains("未支付"));
            PayItemInfo info = PayCacheManager.getInstance().getItem(0, "al005");
            assertFalse(info == null || info.isPurchased());
        }
    }

    @Test
    public void playingAPaidShowAsksToBuy() throws Exception {
        try (StartChain chain = new StartChain(System.out)) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            StartChain.useSystemPlayer(2000);
            StartChain.dispatch("nextradio://a/playshow?showid=al005_s01");
            android.content.Intent[] dialog = new android.content.Intent[1];
            StartChain.waitUntil(() -> {
                for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    System.out.println("started " + i + " " + i.getExtras());
                    dialog[0] = i.getIntExtra("dialog_type", 0) == 26 ? i : dialog[0];
                }
                return dialog[0] != null;
            }, 20);
            System.out.println("playing " + zalrenix.AudioPlayerProxy.getInstance().isPlaying());
            Activity host = org.robolectric.Robolectric.buildActivity(com.tencent.radio.setting.GlobalActivityDialog.class, dialog[0]).setup().get();
            StartChain.waitUntil(() -> false, 3);
            System.out.println("dialog: " + StartChain.texts(host));
        }
    }
}
