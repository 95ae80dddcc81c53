package com.tencent.radio.freeflow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The kingcard link opens the activation page with its third-party notice; with the free-flow licence
 * refused it holds no activation view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class KingCardPageTest {

    @Test
    public void activationPageWithoutLicence() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity page = chain.open("nextradio://a/kingcard?t=1");
            assertTrue(page.getClass().getName(), page instanceof KingCardActiveActivity);
            assertTrue(StartChain.texts(page).toString(), StartChain.texts(page).contains(page.getString(R.string.privacy_third_party_url_hint_title)));
            assertEquals(0, ((ViewGroup) page.findViewById(R.id.webview_container)).getChildCount());
        }
    }
}
