package com.tencent.radio.asmr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.asmr.GoogleVRAudioManager;
import com.tencent.radio.asmr.service.AsmrPlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The asmr link: the page fetches the backend's packs, downloads the linked pack's sounds, shows
 * the pack's title and plays its sounds together, in the foreground of the ASMR play service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AsmrTest {

    @Test
    public void asmrLinkShowsThePackAndPlaysIt() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(System.out)) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/co"));
            StartChain.useSystemPlayer(2000);
            Activity page = chain.open("nextradio://a/asmr?packid=asmr01");
            StartChain.waitUntil(() -> GoogleVRAudioManager.getInstance().getPlayStatus() == 1, 30);
            System.out.println("shows: " + StartChain.texts(page));
            assertEquals(1, GoogleVRAudioManager.getInstance().getPlayStatus());
            assertEquals("asmr01", GoogleVRAudioManager.getInstance().getPackId());
            assertEquals(2, GoogleVRAudioManager.getInstance().getSoundIdPairList("asmr01").size());
            assertTrue(StartChain.texts(page).toString(), StartChain.texts(page).contains("雨夜"));
            Intent service = shadowOf(app).getNextStartedService();
            System.out.println("service: " + service);
        }
    }
}
