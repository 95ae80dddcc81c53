package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AlbumCoverBinding;
import zalrenix.AppIntents;
import zalrenix.PlayerMidControlsBinding;

/**
 * A station collected on its page is listed on the collect page, co (GetCollectPage), with the programme
 * on air, and its row opens the station; an album collected from its page's action bar and a show collected
 * from the player (DoCollect) are listed there and in its collected shows (GetCollectShow).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class CollectTest {

    @Test
    public void collectedAlbumAndShowAreListed() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            // bc001, collected on its page, is listed on the collect page with the programme on air now; its row opens the station's page
            Activity station = chain.open("nextradio://a/bc?rid=bc001");
            String collect = station.getString(R.string.album_detail_collect);
            StartChain.waitUntil(() -> StartChain.texts(station).contains(collect), 20);
            StartChain.tap(station, collect);
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(station).contains(station.getString(R.string.album_detail_collected)), 20));
            // the collect page's list fills the page below its title bar, with one row or many, and scrolls to its last
            // album, al005 (a device shows the page in touch mode)
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
            Activity stations = chain.open("nextradio://a/co");
            String programme = StartChain.onAir("bc001");
            List<String> row = List.of("城市之声", stations.getString(R.string.radio_broadcast_playing_show, programme));
            StartChain.waitUntil(() -> StartChain.texts(stations).containsAll(row), 20);
            assertTrue(StartChain.texts(stations).toString(), StartChain.texts(stations).containsAll(row));
            assertListFillsPage(stations);
            StartChain.tap(stations, "城市之声");
            Activity page = chain.openStarted();
            assertTrue(StartChain.texts(page).toString(), StartChain.waitUntil(() -> StartChain.texts(page).contains(programme), 15));

            for (String id : List.of("al001", "al002", "al003", "al004", "al005")) {
                Activity album = chain.open("nextradio://a/albumdetail?albumid=" + id);
                View bar = ((AppCompatActivity) album).getSupportActionBar().getCustomView();
                StartChain.waitUntil(() -> ((AlbumCoverBinding) DataBindingUtil.getBinding(bar)).downloadIcon.isShown(), 20);
                ((AlbumCoverBinding) DataBindingUtil.getBinding(bar)).downloadIcon.performClick(); // the collect button
            }

            StartChain.useSystemPlayer(2000);
            StartChain.dispatch("nextradio://a/playshow?showid=al006_s01");
            Activity player = chain.openStarted(NewPlayerActivity.class, 20);
            StartChain.waitUntil(() -> zalrenix.AudioPlayerProxy.getInstance().isPlaying(), 30);
            PlayerMidControlsBinding controls = DataBindingUtil.getBinding(StartChain.find(player.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof PlayerMidControlsBinding).get(0));
            controls.primaryImage.performClick(); // the collect button
            StartChain.waitUntil(() -> false, 2);

            // the app starts screens of its own meanwhile (after the third show, its offer to collect the album), passed over
            StartChain.dispatch("nextradio://a/co");
            Activity collected = chain.openStarted(MineActivity.class, 20);
            String showsRow = collected.getString(R.string.mine_collected_show);
            StartChain.waitUntil(() -> StartChain.texts(collected).containsAll(List.of(showsRow, "长城脚下")), 20); // al001
            assertListFillsPage(collected);
            assertTrue(StartChain.scrolledTexts(collected).toString(), StartChain.scrollTo(collected, "雾中小镇")); // al005
            assertTrue(StartChain.scrolledTexts(collected).toString(), StartChain.scrollTo(collected, "雨夜来客")); // al003
            assertTrue(StartChain.scrollTo(collected, showsRow));
            StartChain.tap(collected, showsRow);
            Activity shows = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.scrollTo(shows, "火星邮差 第1集"), 20); // al006_s01
            assertTrue(StartChain.scrolledTexts(shows).toString(), StartChain.scrollTo(shows, "火星邮差 第1集"));
        }
    }

    /** The collect page's list ends at the page's bottom. */
    private static void assertListFillsPage(Activity page) {
        View list = ((PullToRefreshBase<?>) page.findViewById(R.id.profile_list)).getRefreshableView();
        View content = page.findViewById(android.R.id.content);
        int[] listAt = new int[2], contentAt = new int[2];
        list.getLocationInWindow(listAt);
        content.getLocationInWindow(contentAt);
        assertEquals(StartChain.texts(page).toString(), contentAt[1] + content.getHeight(), listAt[1] + list.getHeight());
    }
}
