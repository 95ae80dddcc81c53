package com.tencent.radio.playback.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.ShadowMediaSessionService;
import com.tencent.radio.StartChain;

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

import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;

/**
 * A media browser client (a car or a watch) connects to the app's browser service, lists its
 * folders and the recent plays, and plays the recent show through the session's transport controls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class, shadows = ShadowMediaSessionService.class)
public class MediaBrowserTest {

    @Test
    public void clientListsRecentPlaysAndPlaysOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(600_000);
            // the user played a show earlier and stopped it
            assertTrue("plays", StartChain.playShow("al001_s02"));
            PlayControllerImpl.getInstance().stop();
            assertTrue(StartChain.waitUntil(() -> PlayControllerImpl.getInstance().getIndexOf((String) null) == 2, 10));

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

            new MediaControllerCompat(app, browser.getSessionToken()).getTransportControls().playFromMediaId(recent.get(0).getMediaId(), null);
            assertTrue("the play service plays it", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 20));
            assertEquals("al001_s02", PlayControllerImpl.getInstance().getPlayProgram().getID());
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
