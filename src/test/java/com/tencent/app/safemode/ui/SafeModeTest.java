package com.tencent.app.safemode.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.tencent.component.safemode.CrashRecord;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.LaunchActivity;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

import zalrenix.SafeModePrefs;

/**
 * Two crashes of earlier runs are on record; a third crash within the window, while the app is in
 * front, opens the safe-mode screen and closes the app's other screens. "Enter app" there sends the
 * screen to the back, ends the process and has the system alarm start the app again a second later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class SafeModeTest {

    @Test
    public void thirdCrashWithinTheWindowShowsSafeMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            // As on a device, unbinding does not call the connection's onServiceDisconnected.
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
            long now = System.currentTimeMillis();
            SafeModePrefs.saveCrashRecords(app, new ArrayList<>(Arrays.asList(
                    new CrashRecord("JAVA_CRASH", now - 120_000), new CrashRecord("JAVA_CRASH", now - 60_000))));

            new Thread(() -> {
                throw new IllegalStateException("crash");
            }).start();

            Intent safeMode = StartChain.started(SafeModeActivity.class, 15);
            assertNotNull("the safe-mode screen is started", safeMode);
            Activity screen = Robolectric.buildActivity(SafeModeActivity.class, safeMode).setup().get();
            assertTrue(StartChain.texts(screen).toString(), StartChain.texts(screen).containsAll(Arrays.asList(
                    app.getString(R.string.safe_mode_title), app.getString(R.string.clear_app_data), app.getString(R.string.enter_app))));
            assertTrue("the app's screens are closed", main.isFinishing());

            // as on a device, the system's alarm fires when due
            ShadowAlarmManager.setAutoSchedule(true);
            StartChain.tap(screen, app.getString(R.string.enter_app));
            assertTrue("the screen goes to the back", shadowOf(screen).isTaskMovedToBack());
            assertTrue("the process ends", ShadowProcess.wasKilled(Process.myPid()));
            Intent restart = StartChain.started(LaunchActivity.class, 15);
            assertNotNull("the app starts again", restart);
            assertTrue("on a new task", (restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
    }
}
