package com.tencent.radio.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.StartChain;
import com.tencent.radio.useractivity.ui.NewUserActivityActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AudioBaseBinding;
import zalrenix.NewUserActivityDialogBinding;

/**
 * A new user's start opens the new-user splash (JudgeShowEntrance, dialog 43), which shows its picture and
 * closes; and the new-user activity dialog (36), whose button leads through the login screen to the
 * activity's page with its package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class NewUserDialogsTest {

    @Test
    public void newUserDialogsShowAndLeadToTheActivity() throws Exception {
        String pkg = StartChain.backendData().getJSONObject("newUserActivity").getJSONArray("modules").getJSONObject(0)
                .getJSONArray("packages").getJSONObject(0).getString("title");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Map<Integer, Intent> dialogs = new HashMap<>();
            StartChain.waitUntil(() -> {
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    dialogs.put(i.getIntExtra("dialog_type", 0), i);
                }
                return dialogs.containsKey(36) && dialogs.containsKey(43);
            }, 15);

            Activity splash = Robolectric.buildActivity(GlobalActivityDialog.class, dialogs.get(43)).setup().get();
            AudioBaseBinding splashViews = binding(AudioBaseBinding.class);
            StartChain.waitUntil(() -> splashViews.coverImage.getDrawable() != null, 5);
            assertTrue("the splash picture", splashViews.coverImage.isShown() && splashViews.coverImage.getDrawable() != null);
            splashViews.shareText.performClick();
            assertTrue("closed", StartChain.waitUntil(splash::isFinishing, 5));

            Activity host = Robolectric.buildActivity(GlobalActivityDialog.class, dialogs.get(36)).setup().get();
            NewUserActivityDialogBinding views = binding(NewUserActivityDialogBinding.class);
            for (View v : new View[] {views.backgroundImage, views.confirmButton, views.closeButton}) {
                assertTrue("shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            }
            assertFalse(host.isFinishing());
            views.confirmButton.performClick();
            assertTrue(chain.signInWhenAsked());
            Activity page = chain.openStarted(NewUserActivityActivity.class, 20);
            StartChain.waitUntil(() -> StartChain.scrolledTexts(page).contains(pkg), 20);
            assertTrue(StartChain.scrolledTexts(page).toString(), StartChain.scrolledTexts(page).contains(pkg));
        }
    }

    /** The binding of this type in the dialog shown last. */
    private static <T> T binding(Class<T> type) throws InterruptedException {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StartChain.waitUntil(() -> false, 1);
        View root = StartChain.find(dialog.getWindow().getDecorView(), v -> type.isInstance(DataBindingUtil.getBinding(v))).get(0);
        return type.cast(DataBindingUtil.getBinding(root));
    }
}
