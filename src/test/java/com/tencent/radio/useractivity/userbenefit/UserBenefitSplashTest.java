package com.tencent.radio.useractivity.userbenefit;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.useractivity.ui.NewUserActivityActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.AudioBaseBinding;

/**
 * A new user's first start: the recommend tab asks whether to show the new-user benefit
 * (JudgeShowEntrance); its splash shows the benefit's picture, and tapping it leads, after sign-in,
 * to the new-user activity with its package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class UserBenefitSplashTest {

    @Test
    public void newUserSplashLeadsToTheNewUserPackage() throws Exception {
        String pkg = StartChain.backendData().getJSONObject("newUserActivity").getJSONArray("modules").getJSONObject(0)
                .getJSONArray("packages").getJSONObject(0).getString("title");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.openStarted(GlobalActivityDialog.class, 20);
            View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            AudioBaseBinding splash = (AudioBaseBinding) DataBindingUtil.getBinding(
                    StartChain.find(root, v -> DataBindingUtil.getBinding(v) instanceof AudioBaseBinding).get(0));
            assertTrue(StartChain.waitUntil(() -> splash.coverImage.isShown() && splash.coverImage.getDrawable() != null, 10));

            splash.coverImage.performClick();
            assertTrue("signed in", chain.signInWhenAsked());
            Activity page = chain.openStarted(NewUserActivityActivity.class, 20);
            RecyclerView list = (RecyclerView) StartChain.find(page.getWindow().getDecorView(), v -> v instanceof RecyclerView).get(0);
            assertTrue(StartChain.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 20));
            // the package card follows the header: the user scrolls down to it
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(page).contains(pkg), 10));
        }
    }
}
