package com.tencent.radio.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The anchorinfo link opens the anchor's profile page, showing the backend's nickname and intro (GetMine). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AnchorProfileTest {

    @Test
    public void anchorLinkShowsTheAnchorsProfile() throws Exception {
        JSONObject anchor = StartChain.backendData().getJSONArray("anchors").getJSONObject(1);
        List<String> expected = List.of(anchor.getString("nickname"), anchor.getString("desc"));

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity profile = chain.open("nextradio://a/anchorinfo?anchorid=" + anchor.getString("uid"));
            StartChain.waitUntil(() -> StartChain.texts(profile).containsAll(expected), 30);

            assertEquals(AnchorProfileActivity.class, profile.getClass());
            assertTrue(StartChain.texts(profile).toString(), StartChain.texts(profile).containsAll(expected));
        }
    }
}
