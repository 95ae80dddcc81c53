package com.tencent.radio.albumdetail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.local.albumdetail.LocalAlbumDetailActivity;
import com.tencent.radio.player.ui.NewPlayerActivity;
import com.tencent.radio.setting.GlobalActivityDialog;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import zalrenix.AlbumCoverBinding;
import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;

/**
 * Downloads: the empty download box recommends albums; from the album page's download icon the chosen shows (the album's group) are
 * downloaded from their audio URLs after the mobile-data confirmation, the download box lists the
 * album, its local page lists the shows (dragged up by its header until the header collapses, its action bar shows the
 * album's cover), and a downloaded show plays from its file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AlbumDownloadTest {

    @Test
    public void chosenShowsDownloadAndPlayFromTheirFiles() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(60_000);
            // A device has its storage mounted, with space; Robolectric's storage service lists no volume.
            File storage = Environment.getExternalStorageDirectory();
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class))
                    .addStorageVolume(new StorageVolumeBuilder("primary", storage, "storage", Process.myUserHandle(), "mounted").build());
            ShadowStatFs.registerStats(storage, 1 << 20, 1 << 19, 1 << 19);
            // Downloads need an account: sign in where a login-checked page asks.
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            // Before any download the download box recommends albums (GetDownloadRecommond: the most played free ones).
            Activity empty = chain.open("nextradio://a/downloadfinish");
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(empty).containsAll(List.of("雾中小镇", "第七个房间")), 15));

            Activity album = chain.open("nextradio://a/albumdetail?albumid=al001");
            StartChain.waitUntil(() -> StartChain.texts(album).contains("雾中小镇 第1集"), 15);
            // The action bar's icons (their custom view is attached by the album page's own job) run their bindings.
            AlbumCoverBinding icons = (AlbumCoverBinding) DataBindingUtil.getBinding(((AppCompatActivity) album).getSupportActionBar().getCustomView());
            icons.executePendingBindings();
            icons.moreIcon.performClick(); // the download button
            Activity download = chain.openStarted();
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(download).contains("1-3"), 15));
            StartChain.find(download.getWindow().getDecorView(), v -> v instanceof CheckBox && v.isShown()).get(0).performClick();
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(download).contains("Buy show selected num: 3"), 5));
            StartChain.tap(download, "Download");
            assertTrue(StartChain.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15));
            assertEquals("asked on mobile data", GlobalActivityDialog.class, chain.openStarted().getClass());
            ShadowDialog.getLatestDialog().findViewById(R.id.button_allow_now).performClick();

            Activity box = chain.open("nextradio://a/downloadfinish");
            RecyclerView albums = (RecyclerView) StartChain.find(box.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
            // The "all downloads" entry, then the album.
            assertTrue(StartChain.waitUntil(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 2, 30));
            albums.scrollToPosition(1);
            StartChain.waitUntil(() -> StartChain.texts(box).contains("雾中小镇"), 5);
            StartChain.tap(box, "雾中小镇");
            Activity local = chain.openStarted();
            assertEquals(LocalAlbumDetailActivity.class, local.getClass());
            List<String> shows = List.of("雾中小镇 第1集", "雾中小镇 第2集", "雾中小镇 第3集");
            // Once the page shows (before any list is scrolled), the user drags its header up until it collapses: the action bar
            // then shows the album's cover.
            RadioCoordinatorLayout coordinator = (RadioCoordinatorLayout) local.findViewById(R.id.coordinator_layout);
            View cover = ((AlbumCoverBinding) DataBindingUtil.getBinding(((AppCompatActivity) local).getSupportActionBar().getCustomView())).coverImage;
            View header = local.findViewById(R.id.album_detail_header_root);
            assertTrue(StartChain.waitUntil(() -> header.isShown() && StartChain.texts(local).contains("雾中小镇"), 15));
            assertFalse(cover.isShown());
            StartChain.dragUp(local, header);
            assertTrue(coordinator.getScrollY() > 0);
            assertTrue(cover.isShown());

            assertTrue(StartChain.waitUntil(() -> StartChain.scrolledTexts(local).containsAll(shows), 15));

            assertTrue(StartChain.scrollTo(local, "雾中小镇 第2集"));
            StartChain.tap(local, "雾中小镇 第2集");
            assertEquals(NewPlayerActivity.class, chain.openStarted().getClass());
            assertTrue("plays", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30));
            assertEquals("al001_s02", PlayControllerImpl.getInstance().getPlayProgram().getID());
            File played = new File(PlayControllerImpl.getInstance().getPlayUrl());
            assertTrue("plays the downloaded file " + played, played.getPath().startsWith(storage.getPath()) && played.length() > 0);
        }
    }
}
