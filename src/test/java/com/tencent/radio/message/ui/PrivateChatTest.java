package com.tencent.radio.message.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The privatemessage link asks a new user to sign in, then opens the chat (the IM sign-in takes
 * GetUserSig) titled with the other user's name; a message typed and sent shows in the chat and,
 * with the backend's notices (GetMsgList), in the message center's conversation list after its sender's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class PrivateChatTest {

    @Test
    public void sentMessageShowsInChatAndConversations() throws Exception {
        String text = "你好，想听新节目";
        String peer = "老周说史"; // anchor 20002 in backend/data.json, whose name the IM profile carries
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity chat = chain.signedIn(chain.open("nextradio://a/privatemessage?uid=20002"));
            StartChain.waitUntil(() -> chat.findViewById(R.id.at_editor) != null, 10);
            ((EditText) chat.findViewById(R.id.at_editor)).setText(text);
            chat.findViewById(R.id.radio_btn_send_message).performClick();
            StartChain.waitUntil(() -> StartChain.texts(chat).contains(text) && StartChain.texts(chat).contains(peer), 10);
            assertTrue(StartChain.texts(chat).toString(), StartChain.texts(chat).contains(text) && StartChain.texts(chat).contains(peer));
            StartChain.waitUntil(() -> false, 3); // the chat sends it once the peer's online state is known, or after 2 s

            Activity center = chain.open("nextradio://a/msg");
            String notice = StartChain.backendData().getJSONArray("notices").getJSONObject(0).getString("title");
            // the row of messages from users not followed names the last one's sender: the signed-in user
            StartChain.waitUntil(() -> StartChain.texts(center).contains(notice)
                    && StartChain.texts(center).stream().anyMatch(t -> t.startsWith("QQ用户") && t.endsWith(text)), 20);
            assertTrue(StartChain.texts(center).toString(), StartChain.texts(center).contains(notice)
                    && StartChain.texts(center).stream().anyMatch(t -> t.startsWith("QQ用户") && t.endsWith(text)));
        }
    }
}
