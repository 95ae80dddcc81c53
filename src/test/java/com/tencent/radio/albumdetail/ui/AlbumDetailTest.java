package com.tencent.radio.albumdetail.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.profile.ui.AnchorProfileActivity;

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

/**
 * The albumdetail link opens the album's page, showing its title and its shows (GetAlbumAndShow), and under them the
 * owner's next album (GetThirdParty); the owner's name in its header opens the owner's profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AlbumDetailTest {

    @Test
    public void albumDetailLinkShowsTitleAndShows() throws Exception {
        JSONObject data = StartChain.backendData();
        JSONObject album = data.getJSONArray("albums").getJSONObject(1);
        List<String> expected = new ArrayList<>(List.of(album.getString("name"), "雨夜来客")); // al003: the owner's next album
        String owner = data.getJSONArray("anchors").getJSONObject(0).getString("nickname"); // 20001, the album's owner
        JSONArray shows = data.getJSONArray("shows");
        for (int i = 0; i < shows.length(); i++) {
            if (shows.getJSONObject(i).getString("album").equals(album.getString("id"))) {
                expected.add(shows.getJSONObject(i).getString("name"));
            }
        }

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity detail = chain.open("nextradio://a/albumdetail?albumid=" + album.getString("id"));
            expected.add(detail.getString(com.tencent.radio.R.string.show_list_album_or_compound_recommend_title));
            String label = detail.getString(com.tencent.radio.R.string.album_anchor_name, owner);
            expected.add(label);
            StartChain.waitUntil(() -> StartChain.scrolledTexts(detail).containsAll(expected), 30);

            assertTrue(detail.getClass().getName(), detail instanceof AlbumDetailActivity);
            assertTrue(StartChain.scrolledTexts(detail).toString(), StartChain.scrolledTexts(detail).containsAll(expected));

            assertTrue(StartChain.scrollTo(detail, label));
            StartChain.tap(detail, label);
            Activity profile = chain.openStarted(AnchorProfileActivity.class, 15);
            StartChain.waitUntil(() -> StartChain.texts(profile).contains(owner), 30);
            assertTrue(StartChain.texts(profile).toString(), StartChain.texts(profile).contains(owner));
        }
    }
}
