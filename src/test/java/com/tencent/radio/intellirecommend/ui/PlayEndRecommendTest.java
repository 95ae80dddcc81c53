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

/**
 * The recommendalert link of a finished album opens the recommend dialog with related albums (GetAlbumPlayEnd); an
 * album played on by itself for three shows is offered for collecting, described by its newest show.
 */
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

            // al002 played from its first show, the player going on by itself: after three plays the app offers to
            // collect it, described by its newest show's name
            StartChain.useSystemPlayer(1_000);
            assertTrue(StartChain.playShow("al002_s01"));
            Activity offer = chain.openStarted(IntelliRecommendDialogActivity.class, 60);
            StartChain.waitUntil(() -> StartChain.texts(offer).contains("第七个房间 第4集"), 10);
            assertTrue(StartChain.texts(offer).toString(), StartChain.texts(offer).contains("第七个房间 第4集"));
        }
    }
}
