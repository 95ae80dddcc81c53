package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import EVBEBEX.ShowInfo;

/** Play history: a played show is kept as its album's recent entry, which the recent list reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class PlayHistoryTest {

    @Test
    public void playedShowIsReadBackAsRecent() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(60_000);
            AudioPlayManager.getInstance().playShowWithoutLaunch("al002_s01", null, IPlayController.PlaySource.SCHEME);
            assertTrue("plays", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30));

            // As AudioPlayManager's recent-album lookup reads it.
            List<BizRecentData> recent = new ArrayList<>();
            boolean[] done = new boolean[1];
            RecentDataFetcher fetcher = new RecentDataFetcher((fromDB, result, bizResult) -> {
                if (result != null) {
                    recent.addAll(result);
                }
                done[0] = true;
            });
            assertTrue(fetcher.fetchAlbums(false));
            StartChain.waitUntil(() -> done[0], 15);
            BizRecentData first = recent.stream().filter(d -> d.dataType == 1).findFirst().orElseThrow(AssertionError::new);
            assertEquals("al002", first.typeId);
            assertEquals("al002_s01", ((ShowInfo) first.jceStruct).show.showID);
        }
    }
}
