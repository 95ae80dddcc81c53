package com.tencent.radio.issue.ui;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.wxapi.WXEntryActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.RadioContext;

/**
 * The topic link (tp) opens the topic's page with its title, albums and shows from the backend's data (GetIssueV2);
 * an album marked "not interested" there (Feedback) is left out when the topic opens again.
 * A WeChat account (signed in on the app's login screen; billing gets its token, GetAccessToken) buying a topic of
 * paid albums: the topic shows its price, and its buy sheet prices those albums (GetTopicPaymentAlbumInfoList) against
 * the account's balance (0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class IssueTest {

    @Test
    public void topicLinkShowsItsAlbumsLeavesOutDislikedAndSellsAPaidTopic() throws Exception {
        // topic tp001 of data.json
        List<String> expected = List.of("雨夜悬疑专题", "雨夜来客", "第七个房间", "雾中小镇 第1集", "火星邮差 第1集");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity topic = chain.open("nextradio://a/tp?tid=tp001");
            StartChain.waitUntil(() -> StartChain.scrolledTexts(topic).containsAll(expected), 30);

            assertTrue(topic.getClass().getName(), topic instanceof IssueActivity);
            assertTrue(StartChain.scrolledTexts(topic).toString(), StartChain.scrolledTexts(topic).containsAll(expected));

            // tp001 comes without share info: its share button says so and opens no share panel.
            shadowOf(topic).clickMenuItem(R.id.issue_menu_share);
            String invalid = topic.getString(R.string.boot_param_invalid);
            StartChain.waitUntil(() -> StartChain.texts(topic).contains(invalid), 5);
            assertTrue(StartChain.texts(topic).toString(), StartChain.texts(topic).contains(invalid));
            StartChain.waitUntil(() -> false, 2);
            PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(StartChain.popupTexts().toString(), panel == null || !panel.isShowing());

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

            Activity auth = chain.open("nextradio://a/balance");
            ((CheckBox) auth.findViewById(R.id.auth_agree_privacy_checkbox)).setChecked(true);
            auth.findViewById(R.id.login_wechat).performClick();
            chain.openStarted(WXEntryActivity.class, 10);
            assertTrue(StartChain.waitUntil(() -> RadioContext.instance().getAccountContext().isLoggedIn(), 20));
            Activity paid = chain.open("nextradio://a/tp?tid=tp002");
            String buy = paid.getString(R.string.buy);
            StartChain.waitUntil(() -> StartChain.texts(paid).contains(buy), 20);
            StartChain.tap(paid, buy);
            Activity sheet = chain.openStarted();
            String pay = sheet.getString(R.string.buy_now_but_need_recharge);
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(pay), 20);
            assertTrue(StartChain.popupTexts().toString(), StartChain.popupTexts().containsAll(List.of(
                    "长城脚下", "小店经营手记", "210", sheet.getString(R.string.buy_current_balance, 0))));
        }
    }
}
