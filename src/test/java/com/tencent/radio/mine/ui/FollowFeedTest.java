package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.main.MainTabFragment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.BizResultListener;
import zalrenix.EventBus;
import zalrenix.FollowService;
import zalrenix.MinePanelBindingImpl;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RedPointManager;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * The follow feed (recentactivity) shows a followed anchor with the album of its newest show (GetFollowFeed). Before,
 * the Mine tab's follow entry shows a red point for the anchor's shows (GetRedPointFlag); once the feed is read
 * (DoReport), the red points asked again show none. Unfollowed again, the empty feed's button opens the anchor rank
 * list (rank column "17"), which lists the anchors; a row's follow button follows its anchor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class FollowFeedTest {

    @Test
    public void feedShowsTheFollowedAnchorsNewestAlbum() throws Exception {
        // anchor 20002 of backend/data.json; its newest show is in 长城脚下
        List<String> expected = List.of("老周说史", "长城脚下");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            BizResult[] done = new BizResult[1];
            FollowService service = RadioContext.getInstance().getService(FollowService.class);
            // followed on the anchor's page; back on the main screen, the Mine tab asks the red points again as it resumes
            Activity anchor = chain.open("nextradio://a/anchorinfo?anchorid=20002");
            BizResultListener listener = result -> done[0] = result; // a task holds its listener weakly
            assertTrue(service.follow(anchor, null, "20002", listener, null));
            StartChain.waitUntil(() -> done[0] != null, 20);
            anchor.onBackPressed();
            ((MainTabFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content)).checkRequestCode(2);
            assertTrue("red point", StartChain.waitUntil(() -> followDot(main) == View.VISIBLE, 20));

            Activity feed = chain.open("nextradio://a/recentactivity");
            // The page shows its cache; pulling the list down (its refresh listener) asks the backend.
            ((RadioPullToRefreshListView) StartChain.find(feed.getWindow().getDecorView(),
                    v -> v instanceof RadioPullToRefreshListView).get(0)).setRefreshing();
            StartChain.waitUntil(() -> StartChain.texts(feed).containsAll(expected), 20);
            assertTrue(StartChain.texts(feed).toString(), StartChain.texts(feed).containsAll(expected));

            // asked again, as the Mine tab does on each resume
            RedPoints answers = new RedPoints();
            EventBus.getInstance().register(answers);
            RedPointManager.INSTANCE.sync();
            assertTrue(StartChain.waitUntil(() -> answers.count > 0, 20));
            StartChain.waitUntil(() -> false, 1);
            assertEquals(View.GONE, followDot(main));

            // unfollowed again, the empty feed offers the anchor rank list: anchors ranked by plays
            done[0] = null;
            assertTrue(service.unfollow(main, null, "20002", listener, null));
            StartChain.waitUntil(() -> done[0] != null, 20);
            Reference.reachabilityFence(listener);
            JSONArray anchors = StartChain.backendData().getJSONArray("anchors");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < anchors.length(); i++) {
                names.add(anchors.getJSONObject(i).getString("nickname"));
            }
            Activity empty = chain.open("nextradio://a/recentactivity");
            String more = empty.getString(R.string.mine_follow_feed_more_anchor);
            ((RadioPullToRefreshListView) StartChain.find(empty.getWindow().getDecorView(),
                    v -> v instanceof RadioPullToRefreshListView).get(0)).setRefreshing();
            StartChain.waitUntil(() -> StartChain.texts(empty).contains(more), 20);
            StartChain.tap(empty, more);
            Activity rank = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(rank).stream().anyMatch(names::contains), 20);
            assertTrue(StartChain.texts(rank).toString(), StartChain.texts(rank).stream().anyMatch(names::contains));
            // a row's follow button follows its anchor and then reads followed
            StartChain.tap(rank, rank.getString(R.string.follow));
            StartChain.waitUntil(() -> StartChain.texts(rank).contains(rank.getString(R.string.followed)), 20);
            assertTrue(StartChain.texts(rank).toString(), StartChain.texts(rank).contains(rank.getString(R.string.followed)));
        }
    }

    /** The Mine header's red point of the follow entry. */
    private static int followDot(MainActivity main) {
        List<View> roots = StartChain.find(main.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof MinePanelBindingImpl);
        return roots.isEmpty() ? View.GONE : roots.get(0).findViewById(R.id.placed_10).getVisibility();
    }

    /** Counts the red points the app received. */
    public static class RedPoints {
        volatile int count;

        @Subscribe(a = EventMode.MAIN)
        public void onRedPoints(RadioEventModels.BundleHolder.Data event) {
            count++;
        }
    }
}
