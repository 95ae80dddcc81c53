package com.tencent.radio.kidmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.StartChain;
import com.tencent.radio.kidmode.entrance.KidModeEntranceActivity;
import com.tencent.radio.kidmode.entrance.KidModeEntranceFragment;
import com.tencent.radio.kidmode.home.KidModeHomeActivity;
import com.tencent.radio.main.MainActivity;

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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import zalrenix.AppIntents;
import zalrenix.KidModeHomeBaseBinding;
import zalrenix.KidModeManager;
import zalrenix.KidModePwdBinding;

/**
 * Kid mode from its entrance: a PIN set twice enters kid mode, whose home shows the kid tabs of the
 * backend; leaving asks for the PIN, refuses a wrong one and takes the right one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class KidModeTest {

    @Test
    public void setPinEnterAndLeave() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            StartChain.waitUntil(() -> KidModeManager.INSTANCE.getKidModeStatus() == 0, 10);
            main.startFragment(KidModeEntranceFragment.class, null);
            Activity entrance = openStarted(chain, KidModeEntranceActivity.class);
            StartChain.find(entrance.getWindow().getDecorView(), v -> v instanceof Button).get(0).performClick();

            Activity setPin = openStarted(chain, KidModeEntranceActivity.class);
            enterPin(setPin, "1234");
            enterPin(setPin, "1234");
            StartChain.waitUntil(() -> KidModeManager.INSTANCE.getKidModeStatus() == 1, 10);
            Activity home = openStarted(chain, KidModeHomeActivity.class);
            KidModeHomeBaseBinding tabs = binding(home, KidModeHomeBaseBinding.class);
            StartChain.waitUntil(() -> tabs.viewPager.getAdapter() != null && tabs.viewPager.getAdapter().getCount() == 3, 10);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.viewPager.getAdapter().getCount(); i++) {
                titles.add(String.valueOf(tabs.viewPager.getAdapter().getPageTitle(i)));
            }
            assertEquals(Arrays.asList("推荐", "儿童", "知识"), titles);

            tabs.button.performClick();
            Activity exit = openStarted(chain, KidModeEntranceActivity.class);
            enterPin(exit, "0000");
            StartChain.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10);
            assertEquals("wrong PIN", ShadowToast.getTextOfLatestToast());
            assertEquals(1, KidModeManager.INSTANCE.getKidModeStatus());
            assertFalse(exit.isFinishing());
            enterPin(exit, "1234");
            StartChain.waitUntil(exit::isFinishing, 10);
            assertEquals(2, KidModeManager.INSTANCE.getKidModeStatus());
        }
    }

    /** Opens the next started activity of this type, passing over others (the daily kid-mode hint). */
    private static Activity openStarted(StartChain chain, Class<? extends Activity> type) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        StartChain.waitUntil(() -> {
            for (Intent next; (next = app.peekNextStartedActivity()) != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())); ) {
                app.getNextStartedActivity();
            }
            return app.peekNextStartedActivity() != null;
        }, 10);
        return chain.openStarted();
    }

    /** Types a PIN into the PIN page and taps its button. */
    private static void enterPin(Activity page, String pin) {
        KidModePwdBinding form = binding(page, KidModePwdBinding.class);
        form.radioKidModePwdEdit.setText(pin);
        form.submitButton.performClick();
    }

    private static <T> T binding(Activity screen, Class<T> type) {
        List<View> roots = StartChain.find(screen.getWindow().getDecorView(), v -> type.isInstance(DataBindingUtil.getBinding(v)));
        return type.cast(DataBindingUtil.getBinding(roots.get(0)));
    }
}
