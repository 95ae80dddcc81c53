package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.FollowService;
import zalrenix.RadioContext;

/** The follow feed (recentactivity) shows a followed anchor with the album of its newest show (GetFollowFeed). */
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
            FollowService service = (FollowService) RadioContext.getInstance().getService(FollowService.class);
            assertTrue(service.follow(main, null, "20002", result -> done[0] = result, null));
            StartChain.waitUntil(() -> done[0] != null, 20);

            Activity feed = chain.open("nextradio://a/recentactivity");
            // The page shows its cache; pulling the list down (its refresh listener) asks the backend.
            ((RadioPullToRefreshListView) StartChain.find(feed.getWindow().getDecorView(),
                    v -> v instanceof RadioPullToRefreshListView).get(0)).setRefreshing();
            StartChain.waitUntil(() -> StartChain.texts(feed).containsAll(expected), 20);
            assertTrue(StartChain.texts(feed).toString(), StartChain.texts(feed).containsAll(expected));
        }
    }
}
