package com.tencent.radio.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings › personalized content: the recommendation switch is on for a new user; turned off
 * (ChangePersonalizedStatus) it stays off on the next visit, as the backend's status (GetPersonalizedStatus) shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class PersonalizedContentTest {

    @Test
    public void personalizedSwitchTurnedOffStaysOff() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startFragment(RadioSettingFragment.class, null);
            Activity settings = chain.openStarted();
            String row = settings.getString(R.string.setting_privacy_personalized_content_management);

            // the page opens in the settings screen
            StartChain.tap(settings, row);
            StartChain.waitUntil(() -> false, 2);
            CompoundButton toggle = switchOf(settings);
            assertTrue("on for a new user", toggle.isChecked());
            toggle.performClick();
            StartChain.waitUntil(() -> false, 2);
            assertFalse(toggle.isChecked());

            settings.onBackPressed();
            StartChain.tap(settings, row);
            StartChain.waitUntil(() -> false, 3);
            assertFalse("kept off", switchOf(settings).isChecked());
        }
    }

    /** The page's one shown switch. */
    private static CompoundButton switchOf(Activity screen) {
        return (CompoundButton) StartChain.find(screen.getWindow().getDecorView(), v -> v instanceof CompoundButton && v.isShown()).get(0);
    }
}
