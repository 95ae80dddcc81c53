package com.tencent.radio.discovery.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.channel.CommonChannelFragment;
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

/** Selecting a channel tab of the discovery tab shows that channel's albums from the backend's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class ChannelTabTest {

    @Test
    public void selectedChannelShowsItsAlbums() throws Exception {
        // channel 50003 (有声书, category 100) holds the albums of its sub-categories; the page lists the most played first
        JSONObject data = StartChain.backendData();
        List<String> subCategories = new ArrayList<>();
        for (JSONObject c : objects(data.getJSONArray("categories"))) {
            for (JSONObject child : c.getString("id").equals("100") ? objects(c.getJSONArray("children")) : new ArrayList<JSONObject>()) {
                subCategories.add(child.getString("id"));
            }
        }
        List<JSONObject> albums = objects(data.getJSONArray("albums"));
        albums.sort((x, y) -> Integer.compare(y.optInt("playNum"), x.optInt("playNum")));
        List<String> channelAlbums = new ArrayList<>();
        List<String> otherAlbums = new ArrayList<>();
        for (JSONObject a : albums) {
            (subCategories.contains(a.getString("category")) ? channelAlbums : otherAlbums).add(a.getString("name"));
        }

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            StartChain.waitUntil(() -> StartChain.texts(main).contains("有声书"), 30);
            StartChain.tap(main, "有声书");
            StartChain.waitUntil(() -> pageTexts(main.getSupportFragmentManager(), "50003").contains(channelAlbums.get(0)), 30);

            List<String> shown = pageTexts(main.getSupportFragmentManager(), "50003");
            assertTrue(shown + " lacks " + channelAlbums.subList(0, 3), shown.containsAll(channelAlbums.subList(0, 3)));
            assertTrue(shown + " has albums of other channels", shown.stream().noneMatch(otherAlbums::contains));

            // channel 500 (广播) holds no albums but the stations of its category: a row each, with the programme on air, opening the station
            StartChain.tap(main, "广播");
            List<String> stations = List.of("城市之声", StartChain.onAir("bc001"), "音乐频率", StartChain.onAir("bc002"), "交通广播", StartChain.onAir("bc003"));
            StartChain.waitUntil(() -> pageTexts(main.getSupportFragmentManager(), "500").containsAll(stations), 30);
            assertTrue(pageTexts(main.getSupportFragmentManager(), "500").toString(), pageTexts(main.getSupportFragmentManager(), "500").containsAll(stations));
            StartChain.tap(main, "城市之声");
            Activity station = chain.openStarted();
            assertTrue(StartChain.texts(station).toString(), StartChain.waitUntil(() -> StartChain.texts(station).contains(stations.get(1)), 15));
        }
    }

    /** Shown texts of the channel page of this id (the discovery tab's CommonChannelFragment). */
    private static List<String> pageTexts(FragmentManager fm, String channelId) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof CommonChannelFragment && channelId.equals(f.getArguments().getString("KEY_CHANNEL_ID"))) {
                StartChain.find(f.getView(), v -> v instanceof TextView && v.isShown())
                        .forEach(v -> texts.add(((TextView) v).getText().toString()));
            }
            texts.addAll(pageTexts(f.getChildFragmentManager(), channelId));
        }
        return texts;
    }

    private static List<JSONObject> objects(JSONArray array) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }
}
