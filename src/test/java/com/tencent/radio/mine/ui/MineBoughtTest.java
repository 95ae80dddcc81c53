package com.tencent.radio.mine.ui;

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

/**
 * The bought link (bought) opens the bought albums of a signed-in account: none bought (GetBoughtList), so
 * the page shows its empty hint and the bar leading to a paid album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class MineBoughtTest {

    @Test
    public void boughtShowsEmptyHintAndPaidAlbum() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity bought = chain.signedIn(chain.open("nextradio://a/bought"));
            StartChain.waitUntil(() -> StartChain.texts(bought).contains("看看《长城脚下》"), 20);

            assertTrue(StartChain.texts(bought).toString(), StartChain.texts(bought).containsAll(java.util.Arrays.asList(
                    bought.getString(R.string.radio_mine_bought_empty_hint), "看看《长城脚下》")));
        }
    }
}
