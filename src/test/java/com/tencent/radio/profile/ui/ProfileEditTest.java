package com.tencent.radio.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.EditText;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.RadioContext;

/**
 * The profile edit page: a nickname typed in its input page and confirmed is sent (DoModifyProfile) and,
 * once the backend took it, is the signed-in user's nickname the app shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class ProfileEditTest {

    @Test
    public void changedNicknameIsKept() throws Exception {
        String name = "新的昵称";
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());

            Bundle args = new Bundle();
            args.putSerializable("user", RadioContext.instance().getAccountContext().getCurrentUser());
            main.startFragment(UserProfileEditFragment.class, args);
            Activity edit = chain.openStarted();
            edit.findViewById(R.id.nickname_frame).performClick();
            // The input page comes on top in the same activity and hands the text back when done.
            ((EditText) edit.findViewById(R.id.edit_text)).setText(name);
            shadowOf(edit).clickMenuItem(Menu.FIRST);

            StartChain.waitUntil(() -> name.equals(RadioContext.instance().getAccountContext().getCurrentUser().nickname), 20);
            assertEquals(name, RadioContext.instance().getAccountContext().getCurrentUser().nickname);
            assertTrue(StartChain.texts(edit).contains(name));
        }
    }
}
