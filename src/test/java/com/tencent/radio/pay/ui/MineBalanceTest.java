package com.tencent.radio.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.PayBalanceManager;

/**
 * The wallet link (balance) shows a new account's balance (0) and usable coupons (the data's one unexpired
 * coupon) from GetBalance, and its bought history; the recharge sheet (chargesheet) hands the chosen tier to
 * billing, which answers unpaid, and the balance stays 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class MineBalanceTest {

    @Test
    public void walletShowsBalanceAndRechargeStaysUnpaid() throws Exception {
        try (StartChain chain = new StartChain(System.out)) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            chain.toMain();
            Activity wallet = chain.signedIn(chain.open("nextradio://a/balance"));
            StartChain.waitUntil(() -> StartChain.texts(wallet).contains("1"), 10);
            System.out.println("wallet: " + StartChain.texts(wallet) + " coupons " + PayBalanceManager.getInstance().getBalanceInfo().getCouponNum());
            for (android.view.View v : StartChain.find(wallet.getWindow().getDecorView(), v -> v instanceof android.widget.TextView)) {
                System.out.println("TV " + v.isShown() + " [" + ((android.widget.TextView) v).getText() + "] " + v);
            }

            assertEquals(0, PayBalanceManager.getInstance().getBalanceInfo().getBalance());

            Activity sheet = chain.open("nextradio://a/chargesheet");
            String tier = sheet.getString(R.string.charge_jindou_text, 60);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(tier), 10);
            System.out.println("sheet: " + StartChain.popupTexts());
            StartChain.tapInPopup(tier);
            StartChain.tapInPopup(sheet.getString(R.string.pay_now));
            for (int i = 0; i < 30; i++) {
                StartChain.waitUntil(() -> false, 0);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                System.out.println("t" + i + " " + StartChain.texts(sheet) + " " + StartChain.texts(wallet));
            }
            System.out.println("paid: " + StartChain.texts(sheet));

            assertTrue(StartChain.texts(sheet).toString(), StartChain.texts(sheet).contains("未支付"));
            PayBalanceManager.getInstance().refreshBalance(false, true);
            StartChain.waitUntil(() -> false, 3);
            assertEquals(0, PayBalanceManager.getInstance().getBalanceInfo().getBalance());

            shadowOf(wallet).clickMenuItem(1);
            StartChain.waitUntil(() -> StartChain.texts(wallet).contains(wallet.getString(R.string.mine_trade_bill_record)), 10);
            System.out.println("bill: " + StartChain.texts(wallet));
            assertTrue(StartChain.texts(wallet).contains(wallet.getString(R.string.mine_trade_bill_record)));
        }
    }
}
