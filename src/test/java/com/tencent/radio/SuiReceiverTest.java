package com.tencent.radio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/**
 * The safe-mode broadcast that another process of the app sends when it crashes into safe mode:
 * the main process closes its screens, stops its services and ends itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class SuiReceiverTest {

    @Test
    public void safeModeBroadcastClosesTheMainProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            // As on a device, unbinding does not call the connection's onServiceDisconnected.
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);

            app.sendBroadcast(new Intent("com.tencent.radio.SAFEMODE").putExtra("EXTRA_PROCESS_NAME", app.getPackageName() + ":safemode"));
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue("the screens close", main.isFinishing());
            assertTrue("the process ends", ShadowProcess.wasKilled(Process.myPid()));
        }
    }
}
