package com.tencent.radio.mine.recent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.AppIntents;
import zalrenix.AudioPlayManager;
import zalrenix.AudioPlayerProxy;
import zalrenix.CountQuery;
import zalrenix.EventBus;
import zalrenix.PlayController;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.ToggleRecyclerAltBinding;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * The Recent page (minerecent, the Mine tab's first page): the albums a guest played (a play ended by the next one
 * keeps its listened time), which the app uploads at sign-in, are listed with the show last played
 * (GetRecentPlayAlbums), in the Mine tab too, and their shows on the recent shows page (minerecentshow,
 * GetRecentPlayShows); a row deleted (DeletePlayHistoryItem) leaves the Mine tab and stays out when the page opens
 * again, and the toolbar's clear (ClearAllPlayHistory) empties the list (the Mine tab's too), which then shows the
 * most listened albums (GetRecentPlayRankList).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class RecentAlbumsTest {

    @Test
    public void playedAlbumsAreListedDeletedAndCleared() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            StartChain.useSystemPlayer(600_000);
            Events events = new Events();
            EventBus.getInstance().register(events);
            for (String show : List.of("al003_s02", "al006_s01")) {
                AudioPlayManager.getInstance().playShowWithoutLaunch(show, null, IPlayController.PlaySource.SCHEME);
                assertTrue(show, StartChain.waitUntil(() -> events.stored.contains(show), 30));
            }
            // the second play ended the first: the first show's row keeps the time listened
            assertTrue("listened time kept", StartChain.waitUntil(() -> RadioContext.getInstance().getGuestDb().count(new CountQuery(BizRecentData.class)
                    .where("recentId=? AND spend>0", BizRecentData.getRecentId(3, "al003_s02"))) == 1, 30));
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            // signed in, the app uploads the guest's plays (SyncClientItemPlay) and then empties the guest's list
            assertTrue(StartChain.waitUntil(() -> RadioContext.getInstance().getGuestDb().count(new CountQuery(BizRecentData.class)) == 0, 30));
            // the login screen brings the main screen back anew (restarted here, where every activity is its task's root)
            Activity home = chain.openStarted();
            StartChain.tap(home, home.getString(R.string.mine));
            List<String> played = List.of("雨夜来客 第2集", "火星邮差 第1集");
            assertTrue(mine(home).toString(), StartChain.waitUntil(() -> mine(home).containsAll(played), 30));

            Activity shows = chain.open("nextradio://a/minerecentshow");
            assertTrue(StartChain.texts(shows).toString(), StartChain.waitUntil(() -> StartChain.texts(shows).containsAll(played), 30));

            Activity recent = chain.open("nextradio://a/minerecent");
            assertTrue(rows(recent).toString(), StartChain.waitUntil(() -> rows(recent).containsAll(played), 30));
            // a row's cover is its play button: tapping it plays the row's show
            ToggleRecyclerAltBinding first = DataBindingUtil.findBinding(row(recent, "雨夜来客 第2集"));
            first.cover.performClick();
            assertTrue(StartChain.waitUntil(() -> PlayController.getInstance().getCurrentProgram() != null
                    && "al003_s02".equals(PlayController.getInstance().getCurrentProgram().getID()) && AudioPlayerProxy.getInstance().isPlaying(), 30));
            View row = row(recent, "火星邮差 第1集");
            while (!row.isLongClickable()) {
                row = (View) row.getParent();
            }
            row.performLongClick();
            confirm();
            assertTrue("deleted", StartChain.waitUntil(() -> events.deleted, 20));
            assertTrue(mine(home).toString(), StartChain.waitUntil(() -> !mine(home).contains("火星邮差 第1集") && mine(home).contains("雨夜来客 第2集"), 20));

            Activity again = chain.open("nextradio://a/minerecent");
            assertTrue(StartChain.waitUntil(() -> rows(again).contains("雨夜来客 第2集"), 30));
            assertFalse(rows(again).toString(), rows(again).contains("火星邮差 第1集"));

            shadowOf(again).clickMenuItem(1);
            confirm();
            String mostListened = again.getString(R.string.most_listened);
            // below the empty list's header: the most listened albums
            assertTrue(rows(again).toString(), StartChain.waitUntil(() -> !rows(again).contains("雨夜来客 第2集")
                    && StartChain.scrollTo(again, mostListened), 30));
            String empty = home.getString(R.string.radio_mine_recent_empty_header_layout_empty_text);
            assertTrue(mine(home).toString(), StartChain.waitUntil(() -> mine(home).contains(empty) && !mine(home).contains("雨夜来客 第2集"), 30));
        }
    }

    /** The shown texts of the Mine tab's recent page. */
    private static List<String> mine(Activity main) {
        return shownTexts(main.findViewById(R.id.recent_pager));
    }

    /** Taps OK on the dialog shown, once its buttons are bound. */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RadioAlertDialog) ShadowDialog.getLatestDialog()).getPositiveBtn().performClick();
    }

    /** The shown texts of the page's list (the mini player below it shows the show playing too). */
    private static List<String> rows(Activity screen) {
        return shownTexts(list(screen));
    }

    private static List<String> shownTexts(View root) {
        return StartChain.find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).length() > 0)
                .stream().map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    private static View row(Activity screen, String text) {
        return StartChain.find(list(screen), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).get(0);
    }

    private static View list(Activity screen) {
        List<View> lists = StartChain.find(screen.getWindow().getDecorView(), v -> v instanceof RecyclerView && v.isShown());
        return lists.isEmpty() ? null : lists.get(0);
    }

    /** Learns which plays the app stored among its recent ones, and when the backend confirmed a deletion. */
    public static class Events {
        final Set<String> stored = ConcurrentHashMap.newKeySet();
        volatile boolean deleted;

        @Subscribe(a = EventMode.MAIN)
        public void onStored(RadioEventModels.RecentHolder.RecentItem event) {
            stored.add(event.item.dataId);
        }

        @Subscribe(a = EventMode.MAIN)
        public void onDeleted(RadioEventModels.RecentHolder.RecentList event) {
            deleted = true;
        }
    }
}
