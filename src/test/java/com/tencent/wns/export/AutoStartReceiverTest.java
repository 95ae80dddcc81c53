package com.tencent.wns.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The boot broadcast: the WNS auto-start receiver asks for the WNS keep-alive service with the boot scene. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class AutoStartReceiverTest {

    @Test
    public void bootStartsTheWnsServiceWithTheBootScene() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            while (shadowOf(app).getNextStartedService() != null) {
                // started during the app's start
            }
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();

            Intent started = null;
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                started = "com.tencent.wns.export.EmptyService".equals(i.getComponent().getClassName()) ? i : started;
            }
            assertNotNull("the WNS service is asked to start", started);
            assertEquals(4, started.getIntExtra("param_scene", -1));
        }
    }
}
