package com.tencent.radio.newsaggregation.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The news link opens the news page with the newest shows of its categories (GetAutoNewsDetail). */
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
        }
    }
}
