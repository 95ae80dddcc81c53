package com.tencent.radio.pay.ui;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.setting.RadioSettingFragment;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;

/**
 * The settings row for auto purchase opens the auto-purchase page for a signed-in account (not the login
 * screen); with no album bought, GetAutoRepurchaseList lists none and the page shows its empty message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class AutoPurchaseSettingTest {

    @Test
    public void settingsRowOpensAutoPurchasePage() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            main.startFragment(RadioSettingFragment.class, null);
            Activity settings = chain.openStarted();
            StartChain.tap(settings, settings.getString(R.string.album_auto_purchase));
            Activity page = chain.openStarted();
            // no login screen was started on the way (the other screens started are left queued)
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                assertNotEquals(started.toString(), AppIntents.authAction, started.getAction());
            }
            String empty = page.getString(R.string.auto_purchase_settings_blank_msg);
            StartChain.waitUntil(() -> StartChain.texts(page).contains(empty), 20);

            assertTrue(page.getClass().getName(), page instanceof AutoPurchaseSettingActivity);
            assertTrue(StartChain.texts(page).toString(), StartChain.texts(page).contains(empty));
        }
    }
}
