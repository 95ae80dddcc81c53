package com.tencent.radio.plugin.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The plugin link of a plugin not installed: the download page takes the store's item (the configuration's
 * PluginConfig) and fetches its package over the app's downloader; the package's host is not reachable
 * here, so the install fails and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class PluginDownloadTest {

    @Test
    public void pluginPackageIsFetched() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity download = chain.open("nextradio://a/plugin?pid=com.tencent.radio.plugin.hit.aitoy");
            assertTrue(download.getClass().getName(), download instanceof PluginDownloadActivity);
            // on a metered network the page asks before downloading
            Dialog ask = ShadowDialog.getLatestDialog();
            if (ask instanceof RadioAlertDialog && ask.isShowing()) {
                ((RadioAlertDialog) ask).getPositiveBtn().performClick();
            }
            StartChain.waitUntil(download::isFinishing, 30);
            assertTrue(download.isFinishing());
            assertTrue(ShadowLog.getLogsForTag("PluginPackageFetcher").stream()
                    .anyMatch(log -> log.msg.contains("https://plugin.radio.example/hit_aitoy_1.apk")));
        }
    }
}
