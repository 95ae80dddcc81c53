package com.tencent.radio.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.IntentActivity;
import com.tencent.radio.local.ui.MineDownloadActivity;
import com.tencent.radio.mine.ui.MineRecentActivity;
import com.tencent.radio.search.ui.RadioSearchActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The launcher's long-press shortcuts that MainActivity sets: each opens its screen in the running app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class ShortcutsTest {

    @Test
    public void eachShortcutOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
            List<String> opened = new ArrayList<>();
            for (ShortcutInfo shortcut : shortcuts) {
                // the launcher starts the shortcut's intent over the running app
                Intent tapped = shortcut.getIntent();
                assertEquals(IntentActivity.class.getName(), tapped.getComponent().getClassName());
                while (shadowOf(app).getNextStartedActivity() != null) {
                    // started earlier
                }
                ActivityController<IntentActivity> launched = Robolectric.buildActivity(IntentActivity.class, tapped);
                shadowOf(launched.get()).setIsTaskRoot(false);
                launched.setup();
                Activity screen = chain.openStarted();
                opened.add(shortcut.getShortLabel() + " -> " + screen.getClass().getSimpleName());
                assertTrue(screen.getClass().getSimpleName(), !screen.isFinishing());
            }
            assertEquals(new HashSet<>(Arrays.asList(
                    app.getString(com.tencent.radio.R.string.search) + " -> " + RadioSearchActivity.class.getSimpleName(),
                    app.getString(com.tencent.radio.R.string.mine_recent) + " -> " + MineRecentActivity.class.getSimpleName(),
                    app.getString(com.tencent.radio.R.string.download_mine_download) + " -> " + MineDownloadActivity.class.getSimpleName())),
                    new HashSet<>(opened));
        }
    }
}
