package com.tencent.radio.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayerProxy;
import zalrenix.BuyWholePurchaseDialogBinding;
import zalrenix.PayCacheManager;
import zalrenix.PlayerControlBinding4;
import zalrenix.RadioContext;

/**
 * A signed-in user opens the paid album al005 ("charge": 1, "price" in backend/data.json), sees its price and shows,
 * taps buy and pays in the buy sheet (which shows its ad position's picture): the balance (0) does not cover the price less the usable coupon, so
 * the sheet hands the missing coins to billing, which answers unpaid; the app shows billing's message and
 * the album stays unbought. Playing one of its shows (its link opens the player, the user taps play) does not play
 * it but opens the same buy sheet, whose payment billing answers unpaid again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class BuyPaidAlbumTest {

    @Test
    public void buyingGoesToBillingAndStaysUnpaid() throws Exception {
        JSONObject data = StartChain.backendData();
        int albumPrice = data.getJSONArray("albums").getJSONObject(4).getInt("price");
        int toPay = albumPrice - data.getJSONArray("coupons").getJSONObject(0).getInt("value");
        String price = String.valueOf(albumPrice);
        String firstShow = null;
        for (int i = 0; firstShow == null; i++) {
            JSONObject show = data.getJSONArray("shows").getJSONObject(i);
            firstShow = show.getString("album").equals("al005") ? show.getString("name") : null;
        }
        List<String> banners = new ArrayList<>();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            // the banners the app puts up (each shows over one resumed page)
            RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    banners.add(intent.getStringExtra("BannerTips_EXTRA_MSG"));
                }
            }, new IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS"));
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity album = chain.open("nextradio://a/albumdetail?albumid=al005");
            // the page shows the price and, below it, the album's shows
            List<String> shown = Arrays.asList(price, album.getString(R.string.buy), firstShow);
            StartChain.waitUntil(() -> StartChain.texts(album).containsAll(shown), 30);
            assertTrue(StartChain.texts(album).toString(), StartChain.texts(album).containsAll(shown));

            StartChain.tap(album, album.getString(R.string.buy));
            Activity sheet = chain.openStarted();
            String pay = sheet.getString(R.string.buy_now_but_need_recharge);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(pay), 20);
            // the sheet prices the album less the usable coupon (GetAvailableCouponList) against the balance (0)
            assertTrue(StartChain.popupTexts().toString(), StartChain.popupTexts().containsAll(Arrays.asList(
                    sheet.getString(R.string.buy_show_price_summary, toPay), sheet.getString(R.string.buy_current_balance, 0))));
            // the sheet's ad position (TianShu.GetAds) shows the ad's picture
            View sheetView = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ImageView ad = ((BuyWholePurchaseDialogBinding) DataBindingUtil.getBinding(StartChain.find(sheetView,
                    v -> DataBindingUtil.getBinding(v) instanceof BuyWholePurchaseDialogBinding).get(0))).adImage;
            assertTrue(StartChain.waitUntil(() -> ad.isShown() && ad.getDrawable() != null, 10));

            StartChain.tapInPopup(pay);
            // billing answers unpaid and the app shows its message
            StartChain.waitUntil(() -> banners.contains(APMidasPayAPI.NOT_PAID_MSG), 10);
            assertTrue(banners.toString(), banners.contains(APMidasPayAPI.NOT_PAID_MSG));
            PayItemInfo info = PayCacheManager.getInstance().getItem(0, "al005");
            assertFalse(info == null || info.isPurchased());
            assertTrue(StartChain.texts(album).contains(album.getString(R.string.buy)));

            // playing one of its shows (the show's link opens the player; the user taps play) opens the buy sheet, not the show
            StartChain.useSystemPlayer(2000);
            StartChain.dispatch("nextradio://a/playshow?showid=al005_s02");
            Activity player = chain.openStarted(NewPlayerActivity.class, 15);
            ((PlayerControlBinding4) StartChain.find(player.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof PlayerControlBinding4)
                    .stream().findFirst().map(DataBindingUtil::getBinding).orElseThrow(AssertionError::new)).playButton.performClick();
            chain.openStarted(RadioBuyItemActivity.class, 15);
            String needPay = sheet.getString(R.string.buy_item_need_pay_dialog_title);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(needPay), 20);
            assertTrue(StartChain.popupTexts().toString(), StartChain.popupTexts().containsAll(Arrays.asList(needPay,
                    sheet.getString(R.string.buy_show_price_summary, toPay), pay)));
            banners.clear();
            StartChain.tapInPopup(pay);
            StartChain.waitUntil(() -> banners.contains(APMidasPayAPI.NOT_PAID_MSG), 10);
            assertTrue(banners.toString(), banners.contains(APMidasPayAPI.NOT_PAID_MSG));
            assertFalse(PayCacheManager.getInstance().getItem(0, "al005").isPurchased() || AudioPlayerProxy.getInstance().isPlaying());
        }
    }
}
