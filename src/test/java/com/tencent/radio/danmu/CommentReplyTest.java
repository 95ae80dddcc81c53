package com.tencent.radio.danmu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.CommentPanelBindingBase;

/**
 * A show's comment, tapped in the player's comments or in the comment list (showcomment link), offers
 * "reply" in its sheet; the player, under the comment screen, counts the reply sent from there; the
 * reply sent from the comment screen (DoComment with the comment's id and owner) is listed again
 * (GetComment) with the replied comment's owner and text quoted after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class CommentReplyTest {

    @Test
    public void replyIsListedWithItsQuote() throws Exception {
        String link = "nextradio://a/showcomment?showid=al001_s01"; // holds cm001 "开头就很抓人" by 20002 老周说史 in backend/data.json
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/co"));
            // From the player's comments: the reply sent over the player is counted there (2 in the data, now 3).
            StartChain.useSystemPlayer(60_000);
            StartChain.dispatch("nextradio://a/playshow?showid=al001_s01");
            Activity player = chain.openStarted(NewPlayerActivity.class, 15);
            CommentPanelBindingBase pane = DataBindingUtil.getBinding(StartChain.find(player.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof CommentPanelBindingBase).get(0));
            assertTrue(StartChain.waitUntil(() -> "2".contentEquals(pane.shareText.getText()), 20));
            pane.commentPageIcon.performClick();
            assertTrue(StartChain.waitUntil(() -> StartChain.scrollTo(player, "开头就很抓人"), 10));
            reply(chain, player, "说得好");
            StartChain.tap(player, player.getString(R.string.back_player_top));
            StartChain.waitUntil(() -> pane.shareText.isShown() && "3".contentEquals(pane.shareText.getText()), 10);
            assertTrue(pane.shareText.getText().toString(), pane.shareText.isShown() && "3".contentEquals(pane.shareText.getText()));

            Activity list = chain.open(link);
            StartChain.waitUntil(() -> StartChain.texts(list).contains("开头就很抓人"), 20);
            assertTrue(reply(chain, list, "同感").isFinishing());
            StartChain.waitUntil(() -> false, 2);

            String shown = "同感" + list.getString(R.string.comment_reply_user_name, "老周说史") + "开头就很抓人";
            Activity again = chain.open(link);
            StartChain.waitUntil(() -> StartChain.texts(again).contains(shown), 20);
            assertTrue(StartChain.texts(again).toString(), StartChain.texts(again).contains(shown));
        }
    }

    /** Taps cm001 on the screen, "Reply comment" in its sheet, and sends the text from the comment screen it opens. */
    private static Activity reply(StartChain chain, Activity screen, String text) throws Exception {
        StartChain.tap(screen, "开头就很抓人");
        String reply = screen.getString(R.string.reply_comment);
        StartChain.waitUntil(() -> StartChain.popupTexts().contains(reply), 5);
        StartChain.tapInPopup(reply);
        Activity write = chain.openStarted(RadioCommentActivity.class, 10);
        ((EditText) write.findViewById(R.id.input_edit_text)).setText(text);
        write.findViewById(R.id.send_btn).performClick();
        return write;
    }
}
