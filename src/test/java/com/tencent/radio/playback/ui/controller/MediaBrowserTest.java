package com.tencent.radio.playback.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.ShadowMediaSessionService;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AlbumCoverBinding;
import zalrenix.AppIntents;
import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;

/**
 * A media browser client (a car or a watch) connects to the app's browser service, lists its
 * folders, the recent plays (a show and a station) and the collected album, and plays the recent
 * show through the session's transport controls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class, shadows = ShadowMediaSessionService.class)
public class MediaBrowserTest {

    @Test
    public void clientListsRecentPlaysAndPlaysOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            StartChain.useSystemPlayer(600_000);
            // played a station, then a show, and stopped it
            StartChain.dispatch("nextradio://a/playbc?rid=bc001");
            chain.openStarted(NewPlayerActivity.class, 15);
            assertTrue("plays the station", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30));
            assertTrue("plays", StartChain.playShow("al001_s02"));
            PlayControllerImpl.getInstance().stop();
            assertTrue(StartChain.waitUntil(() -> PlayControllerImpl.getInstance().getPlayState((String) null) == 2, 10));

            boolean[] connected = {false};
            MediaBrowserCompat browser = new MediaBrowserCompat(app, new ComponentName(app, RadioMediaBrowserService.class),
                    new MediaBrowserCompat.ConnectionCallback() {
                        @Override
                        public void onConnected() {
                            connected[0] = true;
                        }
                    }, null);
            browser.connect();
            assertTrue("the client connects", StartChain.waitUntil(() -> connected[0], 10));

            List<MediaBrowserCompat.MediaItem> folders = children(browser, browser.getRoot());
            List<String> titles = new ArrayList<>();
            folders.forEach(folder -> titles.add(String.valueOf(folder.getDescription().getTitle())));
            assertEquals(Arrays.asList(app.getString(R.string.recommend), app.getString(R.string.mine_recent),
                    app.getString(R.string.mine_collect), app.getString(R.string.download_mine_download)), titles);
            List<MediaBrowserCompat.MediaItem> recent = children(browser, folders.get(1).getMediaId());
            assertEquals("雾中小镇 第2集", String.valueOf(recent.get(0).getDescription().getTitle()));
            assertEquals("城市之声", String.valueOf(recent.get(1).getDescription().getTitle()));

            new MediaControllerCompat(app, browser.getSessionToken()).getTransportControls().playFromMediaId(recent.get(0).getMediaId(), null);
            assertTrue("the play service plays it", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 20));
            assertEquals("al001_s02", PlayControllerImpl.getInstance().getPlayProgram().getID());

            // the recommend folder lists the feed's rows by their play buttons (GetForYou); playing one plays its album's first show
            List<MediaBrowserCompat.MediaItem> recommended = children(browser, folders.get(0).getMediaId());
            assertEquals("雾中小镇", String.valueOf(recommended.get(0).getDescription().getTitle()));
            new MediaControllerCompat(app, browser.getSessionToken()).getTransportControls().playFromMediaId(recommended.get(0).getMediaId(), null);
            assertTrue(StartChain.waitUntil(() -> "al001_s01".equals(PlayControllerImpl.getInstance().getPlayProgram().getID()) && AudioPlayerProxy.getInstance().isPlaying(), 20));

            // the signed-in user collects an album from its page
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            Activity album = chain.open("nextradio://a/albumdetail?albumid=al003");
            View bar = ((AppCompatActivity) album).getSupportActionBar().getCustomView();
            StartChain.waitUntil(() -> ((AlbumCoverBinding) DataBindingUtil.getBinding(bar)).downloadIcon.isShown(), 20);
            ((AlbumCoverBinding) DataBindingUtil.getBinding(bar)).downloadIcon.performClick(); // the collect button
            StartChain.waitUntil(() -> false, 2);
            List<MediaBrowserCompat.MediaItem> collected = children(browser, folders.get(2).getMediaId());
            assertEquals("雨夜来客", String.valueOf(collected.get(0).getDescription().getTitle()));
        }
    }

    private static List<MediaBrowserCompat.MediaItem> children(MediaBrowserCompat browser, String parentId) throws Exception {
        List<List<MediaBrowserCompat.MediaItem>> loaded = new ArrayList<>();
        browser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children) {
                loaded.add(children);
            }
        });
        assertTrue("children of " + parentId, StartChain.waitUntil(() -> !loaded.isEmpty(), 15));
        browser.unsubscribe(parentId);
        return loaded.get(0);
    }
}
