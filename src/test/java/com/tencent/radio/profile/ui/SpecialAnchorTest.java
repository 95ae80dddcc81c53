package com.tencent.radio.profile.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The star group link lists popular anchors with their newest show, and the anchors who make music (GetSpecialSingerPage). */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class SpecialAnchorTest {

    @Test
    public void starGroupListsAnchorsAndSingers() throws Exception {
        // after the banner of the three most played anchors, the others; then the singers: 木吉他小林,
        // the owner of the music albums
        List<String> expected = List.of("知识小铺", "兔子姐姐", "木吉他小林");

        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity page = chain.open("nextradio://a/stargroup");
            StartChain.waitUntil(() -> StartChain.scrolledTexts(page).containsAll(expected), 30);

            assertTrue(StartChain.scrolledTexts(page).toString(), StartChain.scrolledTexts(page).containsAll(expected));
        }
    }
}
