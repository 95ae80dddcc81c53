package com.tencent.radio.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tapping an install notification whose package is not the update the app downloaded (here none
 * is) starts no installer: only the downloaded update package is ever handed to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class UpdateNotificationReceiverTest {

    @Test
    public void installTapForAnotherPackageStartsNoInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            File other = new File(app.getCacheDir(), "other.apk");
            Files.write(other.toPath(), new byte[] {'P', 'K'});
            while (shadowOf(app).getNextStartedActivity() != null) {
                // started during the start
            }
            // the intent an install notification carries as its content
            app.sendBroadcast(new Intent(app, UpdateNotificationReceiver.class).putExtra("UPGRADE_APK_PATH", other.getAbsolutePath()));
            StartChain.waitUntil(() -> false, 2);

            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                assertFalse(started.toString(), "android.intent.action.INSTALL_PACKAGE".equals(started.getAction()));
            }
            assertTrue("the package stays where it was", other.exists());
        }
    }
}
