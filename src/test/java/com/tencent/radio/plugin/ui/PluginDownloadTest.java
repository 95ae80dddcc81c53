package com.tencent.radio.plugin.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.RadioContext;

/**
 * The plugin link of a plugin not installed: the download page takes the store's item (the configuration's
 * PluginConfig) and fetches its package over the app's downloader; the backend's placeholder package holds
 * no plugin, so the app's install refuses it: the page closes with the banner that the plugin can't start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class PluginDownloadTest {

    @Test
    public void pluginPackageIsFetched() throws Exception {
        List<String> banners = new CopyOnWriteArrayList<>();
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                banners.add(intent.getStringExtra("BannerTips_EXTRA_MSG"));
            }
        }, new IntentFilter("BannerTips_ACTION_SHOW_BANNER_TIPS"));
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity download = chain.open("nextradio://a/plugin?pid=com.tencent.radio.plugin.hit.aitoy");
            assertTrue(download.getClass().getName(), download instanceof PluginDownloadActivity);
            // on a metered network the page asks before downloading
            Dialog ask = ShadowDialog.getLatestDialog();
            if (ask instanceof RadioAlertDialog && ask.isShowing()) {
                ((RadioAlertDialog) ask).getPositiveBtn().performClick();
            }
            String failed = download.getString(R.string.plugin_start_failed);
            StartChain.waitUntil(() -> banners.contains(failed), 30);
            assertTrue(banners.toString(), banners.contains(failed));
            assertTrue(download.isFinishing());
            assertTrue(new File(download.getCacheDir(), "plugin_download/com.tencent.radio.plugin.hit.aitoy.apk").isFile());
        }
    }
}
