package com.tencent.radio.setting;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.AppIntents;

/**
 * Signed in, the main screen asks once to join the leaderboards (CheckLeaderboardAllowlist, dialog 45);
 * joining there (ModifyLeaderboardAllowlist) shows on Settings › interactive settings as a switch that is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class LeaderboardSettingTest {

    @Test
    public void joinedFromTheInvitationShowsOnInteractiveSettings() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            // back on the main screen, which asks a while later
            MainActivity again = (MainActivity) chain.open("nextradio://a/hm");
            Intent[] invitation = new Intent[1];
            StartChain.waitUntil(() -> {
                for (Intent i; invitation[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    invitation[0] = i.getIntExtra("dialog_type", 0) == 45 ? i : null;
                }
                return invitation[0] != null;
            }, 15);
            assertNotNull("the leaderboard invitation", invitation[0]);
            Robolectric.buildActivity(GlobalActivityDialog.class, invitation[0]).setup();
            ((RadioAlertDialog) ShadowDialog.getLatestDialog()).getPositiveBtn().performClick();
            StartChain.waitUntil(() -> false, 2);

            again.startFragment(RadioSettingFragment.class, null);
            Activity settings = chain.openStarted();
            // the page opens in the settings screen
            StartChain.tap(settings, settings.getString(R.string.setting_privacy_interactive_settings));
            StartChain.waitUntil(() -> false, 3);
            CompoundButton toggle = (CompoundButton) StartChain.find(settings.getWindow().getDecorView(),
                    v -> v instanceof CompoundButton && v.isShown()).get(0);
            assertTrue("joined", toggle.isChecked());
        }
    }
}
