package com.tencent.radio.mine.recent;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.playback.model.intelli.ShowListRecent;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayManager;
import zalrenix.AudioPlayerProxy;
import zalrenix.EventBus;
import zalrenix.PlayControllerImpl;
import zalrenix.AppContext;
import zalrenix.RadioEventModels;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * The minerecentshow link: the recently played shows list holds the show just played, with its album; playing
 * the list of recent shows stores it, and the next start restores it with its last show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class RecentShowListTest {

    @Test
    public void playedShowIsListed() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(60_000);
            Stored stored = new Stored();
            EventBus.getInstance().register(stored);
            AudioPlayManager.getInstance().playShowWithoutLaunch("al003_s02", null, IPlayController.PlaySource.SCHEME);
            assertTrue("plays", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30));
            // the user opens the list once the app has stored the play
            assertTrue("stored", StartChain.waitUntil(() -> stored.item, 30));

            Activity recent = chain.open("nextradio://a/minerecentshow");
            assertTrue(StartChain.texts(recent).toString(), StartChain.waitUntil(() -> StartChain.texts(recent).contains("雨夜来客 第2集")
                    && StartChain.texts(recent).contains("雨夜来客"), 15));

            // the recent list, played as its play-all plays it, is stored; the next start restores it with its last show
            ShowListRecent list = new ShowListRecent();
            list.init(AppContext.get().getAccountManager().getActiveAccountId());
            list.setShowIDList(new ArrayList<>(Collections.singletonList("al003_s02")));
            AudioPlayManager.getInstance().launchIntelliList(list, PlayControllerImpl.getInstance().getPlayProgram(), true);
            assertTrue("recent list plays", StartChain.waitUntil(() -> PlayControllerImpl.getInstance().getIntelliShowList() instanceof ShowListRecent, 15));
            ShowListRecent restored = new ShowListRecent();
            assertTrue("restored", StartChain.waitUntil(() -> {
                restored.restoreFromDB();
                return restored.getLastPlayed() != null && "al003_s02".equals(restored.getLastPlayed().getID());
            }, 15));
        }
    }

    /** Learns when the app has stored a play among its recent ones. */
    public static class Stored {
        volatile boolean item;

        @Subscribe(a = EventMode.MAIN)
        public void onStored(RadioEventModels.RecentHolder.RecentItem event) {
            item = true;
        }
    }
}
