package com.tencent.radio.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.setting.RadioSettingAboutFragment;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * About → upgrade asks the backend (GetAppVersion); the data's newest version is the one running,
 * so the app says it is up to date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class AppUpdateTest {

    @Test
    public void upgradeCheckSaysUpToDate() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startFragment(RadioSettingAboutFragment.class, null);
            Activity about = chain.openStarted();
            about.findViewById(R.id.setting_about_upgrade).performClick();
            Intent[] dialog = new Intent[1];
            StartChain.waitUntil(() -> (dialog[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && dialog[0].getComponent().getClassName().equals(GlobalActivityDialog.class.getName())
                    && dialog[0].getIntExtra("dialog_type", 0) == 4, 20);
            assertNotNull(dialog[0]);
            assertEquals(GlobalActivityDialog.class.getName(), dialog[0].getComponent().getClassName());
            assertEquals(4, dialog[0].getIntExtra("dialog_type", 0));
            assertEquals(about.getString(R.string.upgrade_none), ((TextView) about.findViewById(R.id.setting_about_upgrade_text)).getText().toString());
        }
    }
}
