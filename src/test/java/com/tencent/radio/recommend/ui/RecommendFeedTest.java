package com.tencent.radio.recommend.ui;

import static org.junit.Assert.assertTrue;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The discovery tab opens on the recommend feed, which lists the backend's most played albums (GetForYou). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class RecommendFeedTest {

    @Test
    public void feedListsTheMostPlayedAlbums() throws Exception {
        JSONArray all = StartChain.backendData().getJSONArray("albums");
        List<JSONObject> albums = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            albums.add(all.getJSONObject(i));
        }
        albums.sort((x, y) -> Integer.compare(y.optInt("playNum"), x.optInt("playNum")));
        List<String> top = List.of(albums.get(0).getString("name"), albums.get(1).getString("name"));

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            StartChain.waitUntil(() -> StartChain.scrolledTexts(main).containsAll(top), 30);

            assertTrue(StartChain.scrolledTexts(main).toString(), StartChain.scrolledTexts(main).containsAll(top));
        }
    }
}
