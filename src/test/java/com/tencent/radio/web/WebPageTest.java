package com.tencent.radio.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tencent.radio.StartChain;
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The openweb link opens the web page screen on its URL; an h5 link names an album by its page id
 * (mid), which the backend resolves (TafMid) to the album the app then opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class WebPageTest {

    @Test
    public void webLinksOpenTheirPages() throws Exception {
        String url = "https://radio.example/activity/spring.html";
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity web = chain.open("nextradio://a/openweb?url=" + Uri.encode(url));
            List<View> views = StartChain.find(web.getWindow().getDecorView(), v -> v instanceof WebView);
            assertTrue(web.getClass().getName(), !views.isEmpty());
            String loaded = shadowOf((WebView) views.get(0)).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(url));

            WebView view = (WebView) views.get(0);
            // The page's <input type="file" accept="application/pdf">: the app picks only images, so the
            // WebView gets an empty answer and can open its next chooser.
            List<Uri[]> answers = new ArrayList<>();
            shadowOf(view).getWebChromeClient().onShowFileChooser(view, answers::add, new WebChromeClient.FileChooserParams() {
                @Override public int getMode() { return MODE_OPEN; }
                @Override public String[] getAcceptTypes() { return new String[] {"application/pdf"}; }
                @Override public boolean isCaptureEnabled() { return false; }
                @Override public CharSequence getTitle() { return null; }
                @Override public String getFilenameHint() { return null; }
                @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
            });
            assertTrue(answers.toString(), answers.size() == 1 && answers.get(0) == null);

            String album = StartChain.backendData().getJSONArray("albums").getJSONObject(1).getString("name");
            StartChain.dispatch("nextradio://a/h5_ad?mid=m7f3a02");
            StartChain.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10);
            Activity detail = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(detail).contains(album), 30);
            assertTrue(detail.getClass().getName(), detail instanceof AlbumDetailActivity);
            assertTrue(StartChain.texts(detail).toString(), StartChain.texts(detail).contains(album));
        }
    }
}
