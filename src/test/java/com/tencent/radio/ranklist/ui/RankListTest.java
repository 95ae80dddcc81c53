package com.tencent.radio.ranklist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.CommentPanelBindingBase;
import zalrenix.RadioContext;
import zalrenix.RankListItemBaseBinding;
import zalrenix.RankVipItemViewModel;

/**
 * The ranklist link opens the rank categories (GetRankListV2); its album column of 有声书 for a month
 * ranks the albums by the plays of their shows of that month (GetRankPageDetail). The rank page offers no way
 * into a show column's detail, so that opens from its ranklistdetail link: its day tab ranks the shows of 有声书.
 * The page's 粉丝榜 ranks the users by the gifts they sent: nobody before a gift; the sign-in rose sent, the user at
 * rank 1, whose row opens the user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class RankListTest {

    @Test
    public void monthAlbumRankAndDayShowRankFollowShowPlays() throws Exception {
        // every show of 有声书 (categories 101-103) lies within a month of its newest one
        JSONObject data = StartChain.backendData();
        Map<String, String> names = new HashMap<>();
        JSONArray albums = data.getJSONArray("albums");
        for (int i = 0; i < albums.length(); i++) {
            if (albums.getJSONObject(i).getString("category").startsWith("10")) {
                names.put(albums.getJSONObject(i).getString("id"), albums.getJSONObject(i).getString("name"));
            }
        }
        Map<String, Integer> plays = new HashMap<>();
        JSONArray shows = data.getJSONArray("shows");
        for (int i = 0; i < shows.length(); i++) {
            JSONObject s = shows.getJSONObject(i);
            if (names.containsKey(s.getString("album"))) {
                plays.merge(names.get(s.getString("album")), s.getInt("playNum"), Integer::sum);
            }
        }
        List<String> ranked = new ArrayList<>(plays.keySet());
        ranked.sort((x, y) -> Integer.compare(plays.get(y), plays.get(x)));
        List<String> top = ranked.subList(0, 3);

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity ranks = chain.open("nextradio://a/ranklist?categoryID=album&columnID=album_100&periodType=3");
            StartChain.waitUntil(() -> StartChain.scrolledTexts(ranks).containsAll(top), 30);

            List<String> shown = StartChain.scrolledTexts(ranks);
            assertTrue(shown.toString(), shown.containsAll(List.of("专辑榜", "主播榜", "粉丝榜", "有声书专辑榜")) && !shown.contains("节目榜"));
            assertEquals(shown.toString(), top, shown.stream().filter(top::contains).distinct().collect(Collectors.toList()));
            // before any gift is sent, 粉丝榜 lists nobody and shows no error
            StartChain.tap(ranks, "粉丝榜");
            StartChain.waitUntil(() -> false, 2);
            assertTrue(StartChain.texts(ranks).toString(), StartChain.find(ranks.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof RankListItemBaseBinding).isEmpty()
                    && !StartChain.texts(ranks).contains(ranks.getString(R.string.show_click_retry)));

            // the shows of 有声书 published within a day of its newest one, most played first
            List<String> topShows = List.of("时间尽头的灯塔 第1集", "时间尽头的灯塔 第2集");
            Activity showRank = chain.open("nextradio://a/ranklistdetail?columnid=show_100&columnname=有声书节目榜&columntype=2&listdisplaytype=2");
            StartChain.waitUntil(() -> StartChain.scrolledTexts(showRank).containsAll(topShows), 30);
            List<String> listed = StartChain.scrolledTexts(showRank);
            assertEquals(listed.toString(), topShows, listed.stream().filter(topShows::contains).distinct().collect(Collectors.toList()));

            // signed in, the sign-in rose sent on al001_s01's player: 粉丝榜 lists the user at rank 1, and the row opens the user's profile
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity gifts = chain.open("nextradio://a/giftapply");
            StartChain.waitUntil(() -> StartChain.texts(gifts).contains(gifts.getString(R.string.receive_gift)), 20);
            StartChain.tap(gifts, gifts.getString(R.string.receive_gift));
            StartChain.useSystemPlayer(60_000);
            StartChain.dispatch("nextradio://a/playshow?showid=al001_s01");
            Activity player = chain.openStarted(NewPlayerActivity.class, 20);
            ((CommentPanelBindingBase) DataBindingUtil.getBinding(StartChain.find(player.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof CommentPanelBindingBase).get(0))).completeIcon.performClick();
            Activity panel = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(panel).contains(panel.getString(R.string.how_many_left, 1)), 20);
            StartChain.waitUntil(() -> false, 1); // the panel refreshes the listed gifts once more
            StartChain.tap(panel, "小红花");
            panel.findViewById(R.id.radio_gift_send).performClick();
            StartChain.waitUntil(panel::isFinishing, 20);
            String me = RadioContext.instance().getAccountContext().getCurrentUser().nickname;
            Activity fans = chain.open("nextradio://a/ranklist");
            StartChain.waitUntil(() -> StartChain.texts(fans).contains("粉丝榜"), 30);
            StartChain.tap(fans, "粉丝榜");
            StartChain.waitUntil(() -> StartChain.texts(fans).contains(me), 30);
            List<View> rows = StartChain.find(fans.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof RankListItemBaseBinding && v.isShown());
            RankVipItemViewModel first = ((RankListItemBaseBinding) DataBindingUtil.getBinding(rows.get(0))).getViewModel();
            assertEquals(me + " 1", first.getNickname().get() + " " + first.getRankInfoViewModel().getRankText().get());
            StartChain.tap(fans, me);
            Activity profile = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(profile).contains(me), 20);
            assertTrue(StartChain.texts(profile).toString(), StartChain.texts(profile).contains(me));
        }
    }
}
