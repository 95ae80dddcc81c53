package com.tencent.radio.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;

/**
 * Signed in, Settings › Privacy: personal info lists its rows (account info too), permission management its
 * two, and permission setting one row per permission with its switch's state (no runtime permission is
 * granted here, notifications are on; the phone row is hidden from Android 10, as the view model does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class PrivacyPagesTest {

    @Test
    public void privacyPagesShowTheirRows() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            main.startFragment(RadioSettingFragment.class, null);
            Activity settings = chain.openStarted(RadioSettingActivity.class, 10);
            StartChain.tap(settings, settings.getString(R.string.setting_privacy));

            StartChain.tap(settings, settings.getString(R.string.setting_privacy_personal_info));
            List<String> shown = StartChain.texts(settings);
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList(settings.getString(R.string.edit_information),
                    settings.getString(R.string.setting_privacy_account_device), settings.getString(R.string.more))));
            settings.onBackPressed();

            StartChain.tap(settings, settings.getString(R.string.setting_privacy_permission));
            shown = StartChain.texts(settings);
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList(settings.getString(R.string.setting_privacy_permission),
                    settings.getString(R.string.setting_privacy_permission_setting))));

            StartChain.tap(settings, settings.getString(R.string.setting_privacy_permission_setting));
            StartChain.waitUntil(() -> false, 1);
            assertFalse(StartChain.texts(settings).contains(settings.getString(R.string.setting_privacy_permission_phone)));
            assertEquals("OFF", stateOf(settings, R.string.setting_privacy_permission_location));
            assertEquals("OFF", stateOf(settings, R.string.setting_privacy_permission_record));
            assertEquals("OFF", stateOf(settings, R.string.setting_privacy_permission_camera));
            assertEquals("ON", stateOf(settings, R.string.setting_privacy_permission_notification));
        }
    }

    /** The shown state text of the switch in the row titled by title. */
    private static String stateOf(Activity screen, int title) {
        String text = screen.getString(title);
        List<View> labels = StartChain.find(screen.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
        assertEquals(text + " in " + StartChain.texts(screen), 1, labels.size());
        View toggle = StartChain.find((View) labels.get(0).getParent(), v -> v instanceof ToggleButton && v.isShown()).get(0);
        return ((ToggleButton) toggle).getText().toString();
    }
}
