package com.tencent.radio.kidmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import zalrenix.AppIntents;
import zalrenix.KidModeHomeBaseBinding;
import zalrenix.KidModeManager;
import zalrenix.KidModePwdBinding;

/**
 * Kid mode from its entrance: a PIN set twice enters kid mode, whose home shows the kid tabs of the
 * backend and the first tab's albums; leaving asks for the PIN (the page shows no error before one is
 * typed), refuses a wrong one and takes the right one.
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
            Activity entrance = openStarted(KidModeEntranceActivity.class);
            StartChain.find(entrance.getWindow().getDecorView(), v -> v instanceof android.widget.Button).get(0).performClick();

            // the PIN page comes on top in the same activity
            enterPin(entrance, "1234");
            enterPin(entrance, "1234");
            StartChain.waitUntil(() -> KidModeManager.INSTANCE.getKidModeStatus() == 1, 10);
            Activity home = openStarted(KidModeHomeActivity.class);
            // the kid home starts a new task in place of the pages below, so back does not leave kid mode
            int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            assertEquals(clearTask, home.getIntent().getFlags() & clearTask);
            KidModeHomeBaseBinding tabs = binding(home, KidModeHomeBaseBinding.class);
            StartChain.waitUntil(() -> tabs.viewPager.getAdapter() != null && tabs.viewPager.getAdapter().getCount() == 3, 10);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.viewPager.getAdapter().getCount(); i++) {
                titles.add(String.valueOf(tabs.viewPager.getAdapter().getPageTitle(i)));
            }
            assertEquals(Arrays.asList("推荐", "儿童", "知识"), titles);
            List<String> kids = albumsOf("400");
            assertTrue("the first tab's albums", StartChain.waitUntil(() -> StartChain.texts(home).stream().anyMatch(kids::contains), 10));

            // leaving: the PIN page comes on top of the kid home
            tabs.button.performClick();
            Intent exitIntent = StartChain.started(KidModeEntranceActivity.class, 10);
            Activity exit = Robolectric.buildActivity(KidModeEntranceActivity.class, exitIntent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(exit.getString(R.string.kid_mode_pwd_home_exit_title), exit.getString(R.string.kid_mode_pwd_verify_desc)),
                    StartChain.texts(exit).subList(0, 2));
            assertTrue(StartChain.texts(exit).toString(), StartChain.texts(exit).contains(exit.getString(R.string.kid_mode_pwd_modify_title)));
            enterPin(exit, "0000");
            // the refusal reaches the page, which stays open
            StartChain.waitUntil(() -> !ShadowLog.getLogsForTag("KidModePwdExitVM").isEmpty(), 10);
            assertTrue(ShadowLog.getLogsForTag("KidModePwdExitVM").get(0).msg.contains("wrong PIN"));
            assertEquals(1, KidModeManager.INSTANCE.getKidModeStatus());
            assertFalse(exit.isFinishing());
            enterPin(exit, "1234");
            StartChain.waitUntil(exit::isFinishing, 10);
            // the kid home takes the page's answer and closes
            shadowOf(home).receiveResult(exitIntent, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
            StartChain.waitUntil(home::isFinishing, 10);
            assertTrue(home.isFinishing());
            assertEquals(2, KidModeManager.INSTANCE.getKidModeStatus());
        }
    }

    /** Names of the backend data's albums in the children of a first-level category. */
    private static List<String> albumsOf(String category) throws Exception {
        org.json.JSONObject data = StartChain.backendData();
        List<String> children = new ArrayList<>();
        for (int i = 0; i < data.getJSONArray("categories").length(); i++) {
            org.json.JSONObject c = data.getJSONArray("categories").getJSONObject(i);
            for (int j = 0; c.getString("id").equals(category) && j < c.getJSONArray("children").length(); j++) {
                children.add(c.getJSONArray("children").getJSONObject(j).getString("id"));
            }
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.getJSONArray("albums").length(); i++) {
            org.json.JSONObject a = data.getJSONArray("albums").getJSONObject(i);
            if (children.contains(a.optString("category"))) {
                names.add(a.getString("name"));
            }
        }
        return names;
    }

    /** Shows the activity of this type that the app started, passing over others (the daily kid-mode hint). */
    private static Activity openStarted(Class<? extends Activity> type) throws Exception {
        return Robolectric.buildActivity(type, StartChain.started(type, 10)).setup().get();
    }

    /** Types a PIN into the PIN page and taps its button. */
    private static void enterPin(Activity page, String pin) {
        shadowOf(Looper.getMainLooper()).idle();
        KidModePwdBinding form = binding(page, KidModePwdBinding.class);
        form.radioKidModePwdEdit.setText(pin);
        form.submitButton.performClick();
    }

    private static <T> T binding(Activity screen, Class<T> type) {
        List<View> roots = StartChain.find(screen.getWindow().getDecorView(), v -> type.isInstance(DataBindingUtil.getBinding(v)));
        return type.cast(DataBindingUtil.getBinding(roots.get(0)));
    }
}
