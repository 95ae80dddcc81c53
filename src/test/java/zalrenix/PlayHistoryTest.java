package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.component.media.PlayerType;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import EVBEBEX.ShowInfo;

/** Play history: a played show is kept as its album's recent entry, which the recent list reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class PlayHistoryTest {

    /** The app binds its play service while it starts, before StartChain is made: as on a device, that bind connects. */
    @BeforeClass
    public static void bindRealServicesFromTheStart() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void playedShowIsReadBackAsRecent() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            // Played by the system player (the default ExoPlayer path needs the app's native
            // radio_effect library, which no JVM host loads).
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
            assertTrue(AudioPlayerProxy.getInstance().changeMediaPlayer(PlayerType.SYSTEM_PLAYER));
            SettingService.setPlayerType(PlayerType.SYSTEM_PLAYER);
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
