package com.tencent.radio.issue.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.radio.R;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The topic link (tp) opens the topic's page with its title, albums and shows from the backend's data (GetIssueV2);
 * an album marked "not interested" there (Feedback) is left out when the topic opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class IssueTest {

    @Test
    public void topicLinkShowsItsAlbumsAndLeavesOutDisliked() throws Exception {
        // topic tp001 of data.json
        List<String> expected = List.of("雨夜悬疑专题", "雨夜来客", "第七个房间", "雾中小镇 第1集");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity topic = chain.open("nextradio://a/tp?tid=tp001");
            StartChain.waitUntil(() -> StartChain.scrolledTexts(topic).containsAll(expected), 30);

            assertTrue(topic.getClass().getName(), topic instanceof IssueActivity);
            assertTrue(StartChain.scrolledTexts(topic).toString(), StartChain.scrolledTexts(topic).containsAll(expected));

            // A long press on an album offers "not interested" (Feedback); the topic opened again leaves it out.
            StartChain.scrollTo(topic, "第七个房间");
            View title = StartChain.find(topic.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                    && "第七个房间".contentEquals(((TextView) v).getText())).get(0);
            View row = title;
            while (!(row.getParent() instanceof ListView)) {
                row = (View) row.getParent();
            }
            ListView list = (ListView) row.getParent();
            int position = list.getPositionForView(row);
            list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
            String dislike = topic.getString(R.string.topic_dislike);
            StartChain.waitUntil(() -> StartChain.texts(topic).contains(dislike), 5);
            StartChain.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView
                    && dislike.contentEquals(((TextView) v).getText())).get(0).performClick();
            StartChain.waitUntil(() -> false, 2);
            Activity again = chain.open("nextradio://a/tp?tid=tp001");
            StartChain.waitUntil(() -> StartChain.scrolledTexts(again).contains("雨夜来客"), 30);
            assertTrue(StartChain.scrolledTexts(again).toString(), StartChain.scrolledTexts(again).contains("雨夜来客")
                    && !StartChain.scrolledTexts(again).contains("第七个房间"));
        }
    }
}
