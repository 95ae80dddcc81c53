package com.tencent.radio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.pay.model.PayItemInfo;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.PayCacheManager;

/**
 * The buy sheet opened for a paid album (al005, "charge": 1 in backend/data.json) by album id, as the
 * H5 pay entry does: it fetches the album, asks the charge state, gets none (the backend serves no
 * charge state and billing is unpaid), so it offers no purchase and the album stays unbought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class BuyPaidAlbumTest {

    @Test
    public void paidAlbumIsNotGranted() throws Exception {
        String album = "al005";
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            RadioBuyItemFragment.startBuyAlbumForH5(main, album, "");
            Activity sheet = chain.openStarted();
            assertTrue(sheet.getClass().getName(), sheet instanceof RadioBuyItemActivity);
            RadioBuyItemFragment buy = (RadioBuyItemFragment) ((FragmentActivity) sheet).getSupportFragmentManager().getFragments().get(0);
            // The album reply (GetAlbumAndShow) turns into the ShowInfo the sheet prices.
            StartChain.waitUntil(() -> buy.showInfo != null, 20);
            StartChain.waitUntil(() -> buy.dialogManager.getCount() > 0, 5);

            assertEquals(album, buy.showInfo.album.albumID);
            assertNull(buy.payItemInfo);
            assertEquals(0, buy.dialogManager.getCount());
            assertNull(buy.pendingPayAction);
            PayItemInfo info = PayCacheManager.getInstance().getItem(0, album);
            assertFalse(info != null && info.itemStatus != null && info.itemStatus.isPurchased == 1);
        }
    }
}
