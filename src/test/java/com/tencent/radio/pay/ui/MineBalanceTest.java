package com.tencent.radio.pay.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
 * The wallet link (balance) opens the wallet for a signed-in user. The backend serves no GetBalance, so
 * the page keeps its zero counts and no balance is taken as loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class MineBalanceTest {

    @Test
    public void walletShowsZeroBalanceWhenNotServed() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity wallet = chain.signedIn(chain.open("nextradio://a/balance"));
            StartChain.waitUntil(() -> false, 5);

            assertTrue(wallet.getClass().getName(), wallet instanceof MineBalanceActivty);
            // The wallet's menu (bought history) and its balance count, left at 0.
            assertTrue(StartChain.texts(wallet).toString(), StartChain.texts(wallet).contains(wallet.getString(R.string.mine_bought_history)));
            assertTrue(StartChain.texts(wallet).contains("0"));
            assertNull(PayBalanceManager.getInstance().getBalanceInfo());
        }
    }
}
