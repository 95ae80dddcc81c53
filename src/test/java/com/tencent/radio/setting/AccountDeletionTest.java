package com.tencent.radio.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.AuthActivity;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.KidModeManager;

/**
 * Settings open without the login screen; applying for account deletion and agreeing to its terms
 * sends DoUserLogout and shows the page of the accepted application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class AccountDeletionTest {

    @Test
    public void deletionIsAppliedFor() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            // signed in, the app learns the kid-mode status and shows its daily hint
            StartChain.waitUntil(() -> KidModeManager.INSTANCE.getKidModeStatus() == 0, 10);
            assertNotNull("the daily hint", StartChain.started(GlobalActivityDialog.class, 10));
            main.startFragment(RadioSettingFragment.class, null);
            Activity settings = chain.openStarted();
            assertFalse("no login screen", started().contains(AuthActivity.class.getName()));
            settings.finish();

            main.startFragment(RadioSettingAccountLogoutFragment.class, null);
            Activity deletion = chain.openStarted();
            deletion.findViewById(R.id.apply_logout_btn).performClick();
            StartChain.waitUntil(() -> deletion.findViewById(R.id.abandon_apply_logout_btn) != null, 5);
            deletion.findViewById(R.id.apply_logout_btn).performClick();
            StartChain.waitUntil(() -> deletion.findViewById(R.id.account_logout_success_finish_btn) != null, 20);
            assertTrue(StartChain.texts(deletion).toString(), deletion.findViewById(R.id.account_logout_success_finish_btn) != null);
        }
    }

    /** The classes of the activities started since the last call. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            names.add(String.valueOf(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction()));
        }
        return names;
    }
}
