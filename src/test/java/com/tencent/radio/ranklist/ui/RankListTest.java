package com.tencent.radio.ranklist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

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

import zalrenix.RankListItemBaseBinding;

/**
 * The ranklist link opens the rank categories (GetRankListV2); its album column of 有声书 for a month
 * ranks the albums by the plays of their shows of that month (GetRankPageDetail). The rank page offers no way
 * into a show column's detail, so that opens from its ranklistdetail link: its day tab ranks the shows of 有声书.
 * The page's tabs are the kinds of rows it draws (专辑榜, 主播榜, 粉丝榜); 粉丝榜 lists nobody before a gift is sent.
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
        }
    }
}
