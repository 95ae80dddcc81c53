package com.tencent.radio.main;

import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.web.RadioWebViewActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;

/**
 * An invite text copied from another app (the code between the marks of GetLiebianConf) is read from
 * the clipboard when the user signs in; the backend keeps its inviter (LiebianAddMyInviter) and the
 * app opens the invitation page with the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class InviteCodeTest {

    @Test
    public void copiedInviteCodeAddsTheInviter() throws Exception {
        JSONObject marks = StartChain.backendData().getJSONObject("liebian");
        String text = marks.getString("prefix") + marks.getString("specialPrefix") + "20002" // anchor 老周说史's code
                + marks.getString("specialSubfix") + marks.getString("subfix");
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("invite", text));
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            Intent page = StartChain.started(RadioWebViewActivity.class, 20);
            assertTrue(String.valueOf(page), page != null && page.getStringExtra("KEY_URL").endsWith("?type=0"));
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().length() == 0);
        }
    }
}
