package com.tencent.radio.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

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
 * The anchorinfo link opens the anchor's profile page, showing the backend's nickname and intro (GetMine), and its
 * product tab lists the anchor's albums and shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AnchorProfileTest {

    @Test
    public void anchorLinkShowsTheAnchorsProfile() throws Exception {
        JSONObject anchor = StartChain.backendData().getJSONArray("anchors").getJSONObject(1);
        List<String> expected = new ArrayList<>(List.of(anchor.getString("nickname"), anchor.getString("desc")));
        List<String> albums = new ArrayList<>();
        JSONArray data = StartChain.backendData().getJSONArray("albums");
        for (int i = 0; i < data.length(); i++) {
            if (data.getJSONObject(i).optString("owner").equals(anchor.getString("uid"))) {
                albums.add(data.getJSONObject(i).getString("id"));
                expected.add(data.getJSONObject(i).getString("name"));
            }
        }
        JSONArray shows = StartChain.backendData().getJSONArray("shows");
        for (int i = 0; i < shows.length(); i++) {
            if (albums.contains(shows.getJSONObject(i).getString("album"))) {
                expected.add(shows.getJSONObject(i).getString("name")); // the anchor's first show
                break;
            }
        }

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity profile = chain.open("nextradio://a/anchorinfo?anchorid=" + anchor.getString("uid"));
            StartChain.waitUntil(() -> StartChain.scrolledTexts(profile).containsAll(expected), 30);

            assertEquals(AnchorProfileActivity.class, profile.getClass());
            List<String> shown = StartChain.scrolledTexts(profile);
            assertTrue(expected + " in " + shown, shown.containsAll(expected));
        }
    }
}
