package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.main.MainTabFragment;
import com.tencent.radio.setting.RadioSettingActivity;
import com.tencent.radio.setting.RadioSettingFragment;
import com.tencent.radio.wxapi.WXEntryActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.ref.Reference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.BizResultListener;
import zalrenix.FollowService;
import zalrenix.MinePanelBindingImpl;
import zalrenix.RadioAccountManager;
import zalrenix.RadioContext;

/**
 * Mine › Fans (GetFansList): a WeChat account of the same phone follows the QQ account; signed in with QQ
 * again, the Mine header's fans entry lists that WeChat account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class MineFansTest {

    @Test
    public void followerIsListedAmongFans() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            RadioAccountManager accounts = RadioContext.instance().getAccountContext();
            signIn(chain, main, R.id.login_qq);
            String qqUid = accounts.getUid();
            signOut(chain, main);

            signIn(chain, main, R.id.login_wechat);
            String fan = accounts.getUser().nickname;
            BizResult[] done = new BizResult[1];
            FollowService service = RadioContext.getInstance().getService(FollowService.class);
            BizResultListener listener = result -> done[0] = result; // a task holds its listener weakly
            assertTrue(service.follow(main, null, qqUid, listener, null));
            assertTrue(StartChain.waitUntil(() -> done[0] != null && done[0].getSucceed(), 20));
            Reference.reachabilityFence(listener);
            signOut(chain, main);

            signIn(chain, main, R.id.login_qq);
            ((MainTabFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content)).checkRequestCode(2);
            assertTrue(StartChain.waitUntil(() -> !StartChain.find(main.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof MinePanelBindingImpl).isEmpty(), 20));
            View header = StartChain.find(main.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof MinePanelBindingImpl).get(0);
            ((MinePanelBindingImpl) DataBindingUtil.getBinding(header)).nameView.performClick();
            Activity fans = chain.openStarted(MineActivity.class, 10);
            StartChain.waitUntil(() -> StartChain.texts(fans).contains(fan), 20);
            assertTrue(fan + " in " + StartChain.texts(fans), StartChain.texts(fans).contains(fan));
        }
    }

    /** On the login screen, agrees to the terms and signs in with QQ or WeChat (which answers through its entry activity). */
    private static void signIn(StartChain chain, MainActivity main, int button) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started before, by the last sign-in or sign-out
        }
        main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
        Activity auth = chain.openStarted();
        ((CheckBox) auth.findViewById(R.id.auth_agree_privacy_checkbox)).setChecked(true);
        auth.findViewById(button).performClick();
        if (button == R.id.login_wechat) {
            chain.openStarted(WXEntryActivity.class, 10);
        }
        assertTrue("signed in", StartChain.waitUntil(() -> RadioContext.instance().getAccountContext().isLoggedIn(), 20));
    }

    /** Settings › Account logout, which leaves a guest. */
    private static void signOut(StartChain chain, MainActivity main) throws Exception {
        main.startFragment(RadioSettingFragment.class, null);
        Activity settings = chain.openStarted(RadioSettingActivity.class, 10);
        StartChain.tap(settings, settings.getString(R.string.account_logout));
        assertTrue("signed out", StartChain.waitUntil(() -> !RadioContext.instance().getAccountContext().isLoggedIn() && settings.isFinishing(), 20));
    }
}
