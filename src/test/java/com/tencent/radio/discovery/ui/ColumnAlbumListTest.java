package com.tencent.radio.discovery.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sp link of an album column (style 3) opens its album list with the column's albums (GetMoreRecommend). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class ColumnAlbumListTest {

    @Test
    public void columnLinkListsTheColumnsAlbums() throws Exception {
        JSONObject data = StartChain.backendData();
        // a column of the backend is one of its categories; this one has fewer albums than a page
        JSONObject column = data.getJSONArray("categories").getJSONObject(0).getJSONArray("children").getJSONObject(0);
        List<String> albums = new ArrayList<>();
        JSONArray all = data.getJSONArray("albums");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("category").equals(column.getString("id"))) {
                albums.add(all.getJSONObject(i).getString("name"));
            }
        }

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity list = chain.open("nextradio://a/sp?t=3&sid=" + column.getString("id")
                    + "&n=" + URLEncoder.encode(column.getString("name"), StandardCharsets.UTF_8.name()));
            StartChain.waitUntil(() -> StartChain.scrolledTexts(list).containsAll(albums), 30);

            assertTrue(list.getClass().getName(), list instanceof DiscoveryColumnActivity);
            assertTrue(StartChain.scrolledTexts(list).toString(), StartChain.scrolledTexts(list).containsAll(albums));
            assertTrue(StartChain.scrolledTexts(list).toString(), StartChain.scrolledTexts(list).contains(column.getString("name")));
        }
    }
}
