package com.tencent.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.security.Permission;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The exit broadcast another process of the app sends: the main process closes its screens and exits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class SuiReceiverExitTest {

    @Test
    @SuppressWarnings("removal")
    public void exitBroadcastEndsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            // As on a device, unbinding does not call the connection's onServiceDisconnected.
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
            int[] exitStatus = {-1};
            // The exit ends the process; here it is stopped at System.exit so the test JVM lives on.
            SecurityManager holdExit = new SecurityManager() {
                @Override
                public void checkExit(int status) {
                    exitStatus[0] = status;
                    throw new SecurityException("exit " + status);
                }

                @Override
                public void checkPermission(Permission perm) {
                }
            };
            try {
                System.setSecurityManager(holdExit);
            } catch (UnsupportedOperationException noSecurityManager) {
                Assume.assumeNoException("this JVM cannot hold System.exit", noSecurityManager);
            }
            try {
                app.sendBroadcast(new Intent("com.tencent.radio.SUI"));
                shadowOf(Looper.getMainLooper()).idle();
            } catch (SecurityException exited) {
                // where the process would have ended
            } finally {
                System.setSecurityManager(null);
            }
            assertEquals("the process exits", 0, exitStatus[0]);
            assertTrue("the screens close", main.isFinishing());
        }
    }
}
