package com.tencent.radio.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.AuthActivity;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.main.MainTabFragment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.KidModeManager;
import zalrenix.MinePanelBindingImpl;
import zalrenix.RadioAccountManager;
import zalrenix.RadioContext;

/**
 * Signed in with QQ, the Mine header shows the QQ badge; settings open without asking for login, and
 * "Account logout" there leaves a guest account with the Mine header's login tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class SignOutTest {

    @Test
    public void signOutLeavesAGuestWithTheLoginTip() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            // signed in, the app learns the kid-mode status and shows its daily hint
            StartChain.waitUntil(() -> KidModeManager.INSTANCE.getKidModeStatus() == 0, 10);
            assertNotNull("the daily hint", StartChain.started(GlobalActivityDialog.class, 10));
            ((MainTabFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content)).checkRequestCode(2);
            StartChain.waitUntil(() -> mineHeader(main) != null && mineHeader(main).coverImage.getDrawable() != null, 10);
            assertNotNull("QQ badge", mineHeader(main).coverImage.getDrawable());

            main.startFragment(RadioSettingFragment.class, null);
            Activity settings = chain.openStarted();
            assertFalse("no login screen", started().contains(AuthActivity.class.getName()));
            StartChain.tap(settings, settings.getString(R.string.account_logout));

            RadioAccountManager accounts = RadioContext.instance().getAccountContext();
            StartChain.waitUntil(() -> accounts.isGuest() && settings.isFinishing(), 20);
            assertTrue("a guest account", accounts.isGuest());
            assertFalse(accounts.isLoggedIn());
            MinePanelBindingImpl header = mineHeader(main);
            List<String> tips = Arrays.asList(main.getResources().getStringArray(R.array.mine_login_tips));
            assertEquals(View.VISIBLE, header.titleView.getVisibility());
            assertTrue(header.titleView.getText().toString(), tips.contains(header.titleView.getText().toString()));
        }
    }

    private static MinePanelBindingImpl mineHeader(MainActivity main) {
        List<View> roots = StartChain.find(main.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof MinePanelBindingImpl);
        return roots.isEmpty() ? null : (MinePanelBindingImpl) DataBindingUtil.getBinding(roots.get(0));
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
