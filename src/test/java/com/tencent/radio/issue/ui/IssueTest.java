package com.tencent.radio.issue.ui;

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

/** The topic link (tp) opens the topic's page with its title, albums and shows from the backend's data (GetIssueV2). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class IssueTest {

    @Test
    public void topicLinkShowsItsAlbumsAndShows() throws Exception {
        // topic tp001 of data.json
        List<String> expected = List.of("雨夜悬疑专题", "雨夜来客", "第七个房间", "雾中小镇 第1集");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity topic = chain.open("nextradio://a/tp?tid=tp001");
            StartChain.waitUntil(() -> StartChain.scrolledTexts(topic).containsAll(expected), 30);

            assertTrue(topic.getClass().getName(), topic instanceof IssueActivity);
            assertTrue(StartChain.scrolledTexts(topic).toString(), StartChain.scrolledTexts(topic).containsAll(expected));
        }
    }
}
