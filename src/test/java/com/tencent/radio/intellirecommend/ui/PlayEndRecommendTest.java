package com.tencent.radio.intellirecommend.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recommendalert link of a finished album opens the recommend dialog with related albums (GetAlbumPlayEnd). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class PlayEndRecommendTest {

    @Test
    public void playEndLinkShowsRelatedAlbums() throws Exception {
        // al001 (雾中小镇) is in 有声书; the others there, most played first
        List<String> related = List.of("第七个房间", "雨夜来客", "运河往事");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.open("nextradio://a/recommendalert?albumid=al001&cookie=trace1");
            StartChain.waitUntil(() -> false, 3);
            Activity dialog = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(dialog).containsAll(related), 30);

            assertTrue(dialog.getClass().getName(), dialog instanceof IntelliRecommendDialogActivity);
            assertTrue(StartChain.texts(dialog).toString(), StartChain.texts(dialog).containsAll(related));
        }
    }
}
