package com.tencent.radio.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.pay.RadioMidasPayEntrance;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.PayBalanceManager;

/**
 * The wallet link (balance) shows a new account's balance (0) and its one usable coupon (the data's coupon
 * not yet expired) from GetBalance; the recharge sheet (chargesheet) hands the
 * chosen tier to billing, which answers unpaid, and the balance stays 0; the wallet's menu opens the bought
 * history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class MineBalanceTest {

    @Test
    public void walletShowsBalanceAndRechargeStaysUnpaid() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity wallet = chain.signedIn(chain.open("nextradio://a/balance"));
            StartChain.waitUntil(() -> StartChain.texts(wallet).contains("1"), 20);

            // each entry's count shows above its label: the coins (0), the coupons (1)
            List<String> texts = StartChain.texts(wallet);
            assertTrue(texts.toString(), Collections.indexOfSubList(texts, Arrays.asList("0", wallet.getString(R.string.mine_balance_guide))) >= 0
                    && Collections.indexOfSubList(texts, Arrays.asList("1", wallet.getString(R.string.coupon))) >= 0);
            assertEquals(0, PayBalanceManager.getInstance().getBalanceInfo().getBalance());

            FragmentActivity sheet = (FragmentActivity) chain.open("nextradio://a/chargesheet");
            String tier = sheet.getString(R.string.charge_jindou_text, 60);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(tier), 10);
            StartChain.tapInPopup(tier);
            StartChain.tapInPopup(sheet.getString(R.string.pay_now));
            // billing took the payment (its entry runs in the sheet) and answered unpaid: the balance stays
            assertTrue(sheet.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RadioMidasPayEntrance));
            PayBalanceManager.getInstance().refreshBalance(false, true);
            StartChain.waitUntil(() -> false, 2);
            assertEquals(0, PayBalanceManager.getInstance().getBalanceInfo().getBalance());

            // back closes the sheet; the bought history (GetTradeBillRecord) opens over the wallet, empty for an account that bought nothing
            sheet.onBackPressed();
            StartChain.waitUntil(() -> false, 1);
            shadowOf(wallet).clickMenuItem(1);
            StartChain.waitUntil(() -> false, 2);
            assertTrue(((FragmentActivity) wallet).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof TradeBillFragment && f.isResumed()));
        }
    }
}
