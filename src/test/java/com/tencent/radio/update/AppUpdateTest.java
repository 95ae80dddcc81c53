package com.tencent.radio.update;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.setting.RadioSettingAboutFragment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * About → upgrade asks the backend (GetAppVersion), whose data offers a newer version: the update
 * dialog shows it; "update" downloads its package from this machine and, for a guest, posts the
 * install notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class AppUpdateTest {

    @Test
    public void upgradeCheckOffersTheNewVersionAndDownloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String version = StartChain.backendData().getJSONObject("appVersion").getString("version");
        int installs = StartChain.backendData().getJSONObject("appVersion").getInt("installNum");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startFragment(RadioSettingAboutFragment.class, null);
            Activity about = chain.openStarted();
            about.findViewById(R.id.setting_about_upgrade).performClick();
            Intent[] dialog = new Intent[1];
            StartChain.waitUntil(() -> (dialog[0] = shadowOf(app).getNextStartedActivity()) != null
                    && dialog[0].getIntExtra("dialog_type", 0) == 3, 20);
            assertNotNull(dialog[0]);
            Activity offer = Robolectric.buildActivity(GlobalActivityDialog.class, dialog[0]).setup().get();
            assertTrue(StartChain.texts(offer).toString(), StartChain.texts(offer).containsAll(Arrays.asList(
                    version, offer.getString(R.string.radio_app_new_version_update),
                    offer.getString(R.string.radio_app_new_version_update_num, String.valueOf(installs)))));

            String update = offer.getString(R.string.radio_app_new_version_update);
            StartChain.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    v -> v instanceof TextView && update.contentEquals(((TextView) v).getText())).get(0).performClick();
            NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
            assertTrue("the install notification", StartChain.waitUntil(() -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(n -> app.getString(R.string.update_notification_title).contentEquals(
                            n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE, ""))), 20));
        }
    }
}
