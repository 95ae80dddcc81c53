package com.tencent.radio.newsaggregation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The news link opens the news page with the newest shows of its categories (GetAutoNewsDetail), "load more" adds
 * the next page (a pull down before that page comes shows the first page again); its "choose" item lists the
 * categories (GetAutoNewsTag), and 科普 alone, confirmed, reloads the page with 科普's shows only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class NewsAggregationTest {

    @Test
    public void newsLinkListsTheNewestShows() throws Exception {
        // news nw001 of data.json covers 科普, 外语学习, 商业财经; 厨房里的化学 (科普) is the newest album there
        List<String> newest = List.of("厨房里的化学 第3集", "厨房里的化学 第2集");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity news = chain.open("nextradio://a/newsaggregation?issueid=nw001");
            StartChain.waitUntil(() -> StartChain.texts(news).containsAll(newest), 30);

            assertTrue(news.getClass().getName(), news instanceof NewsAggregationPageActivity);
            assertTrue(StartChain.texts(news).toString(), StartChain.texts(news).containsAll(newest));
            assertTrue(StartChain.texts(news).stream().anyMatch(t -> t.startsWith("小店经营手记")));
            // "load more" tapped and the list pulled down before its page comes: the list holds the first page again
            RadioPullToRefreshListView list = (RadioPullToRefreshListView) StartChain.find(news.getWindow().getDecorView(),
                    v -> v instanceof RadioPullToRefreshListView).get(0);
            ListView rows = list.getRefreshableView();
            int firstPage = rows.getCount();
            StartChain.scrollTo(news, news.getString(R.string.load_more));
            // tapped here, not with StartChain.tap, which idles the main looper after the click and so could let the
            // next page come before the pull down
            View more = StartChain.find(news.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                    && news.getString(R.string.load_more).contentEquals(((TextView) v).getText())).get(0);
            while (!more.isClickable()) {
                more = (View) more.getParent();
            }
            more.performClick();
            list.setRefreshing();
            StartChain.waitUntil(() -> false, 3);
            assertEquals(firstPage, rows.getCount());
            // "load more" below the list adds the next page
            StartChain.scrollTo(news, news.getString(R.string.load_more));
            StartChain.tap(news, news.getString(R.string.load_more));
            assertTrue(StartChain.waitUntil(() -> StartChain.scrollTo(news, "每日英语十分钟 第1集"), 30));

            RoboMenuItem choose = new RoboMenuItem();
            choose.setTitle(news.getString(R.string.choose));
            news.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, choose);
            Activity custom = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(custom).contains("科普"), 30);
            GridView tags = (GridView) StartChain.find(custom.getWindow().getDecorView(), v -> v instanceof GridView).get(0);
            int science = IntStream.range(0, tags.getChildCount()).filter(i -> !StartChain.find(tags.getChildAt(i),
                    v -> v instanceof TextView && "科普".contentEquals(((TextView) v).getText())).isEmpty()).findFirst().getAsInt();
            tags.performItemClick(tags.getChildAt(science), science, science);
            StartChain.tap(custom, custom.getString(R.string.done));
            StartChain.waitUntil(custom::isFinishing, 10);
            shadowOf(news).receiveResult(custom.getIntent(), shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
            StartChain.waitUntil(() -> StartChain.texts(news).stream().noneMatch(t -> t.startsWith("小店经营手记")), 30);
            assertTrue(StartChain.texts(news).toString(), StartChain.texts(news).containsAll(newest)
                    && StartChain.texts(news).stream().noneMatch(t -> t.startsWith("小店经营手记") || t.startsWith("每日英语")));
        }
    }
}
