package com.tencent.radio.danmu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.CommentItemBinding2;

/**
 * The comment list's input bar (showcomment link) asks a new user to sign in, then opens the comment
 * screen; the comment sent there (DoComment) is listed next to the backend's when the list is opened
 * again (GetComment); deleted from its row's long press (DoDelComment), it is listed no more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class ShowCommentTest {

    @Test
    public void sentCommentIsListedAndDeleted() throws Exception {
        String link = "nextradio://a/showcomment?showid=al001_s01"; // holds comment cm001 "开头就很抓人" in backend/data.json
        String text = "第一次听就喜欢";
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity list = chain.open(link);
            StartChain.waitUntil(() -> StartChain.texts(list).contains("开头就很抓人"), 20);
            list.findViewById(R.id.input_edit_text).performClick();
            assertTrue(chain.signInWhenAsked());
            list.findViewById(R.id.input_edit_text).performClick();
            Activity write = chain.openStarted(RadioCommentActivity.class, 10);
            ((EditText) write.findViewById(R.id.input_edit_text)).setText(text);
            write.findViewById(R.id.send_btn).performClick();
            assertTrue(write.isFinishing());
            StartChain.waitUntil(() -> false, 2);

            Activity again = chain.open(link);
            StartChain.waitUntil(() -> StartChain.texts(again).contains(text), 20);
            assertTrue(StartChain.texts(again).toString(), StartChain.texts(again).contains(text));
            View row = StartChain.find(again.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof CommentItemBinding2
                    && text.contentEquals(((CommentItemBinding2) DataBindingUtil.getBinding(v)).contentView.getText())).get(0);
            StartChain.find(row, View::isLongClickable).get(0).performLongClick();
            String ok = again.getString(R.string.ok);
            StartChain.waitUntil(() -> ok.contentEquals(((RadioAlertDialog) ShadowDialog.getLatestDialog()).getPositiveBtn().getText()), 5);
            ((RadioAlertDialog) ShadowDialog.getLatestDialog()).getPositiveBtn().performClick();
            StartChain.waitUntil(() -> false, 2);

            Activity after = chain.open(link);
            StartChain.waitUntil(() -> StartChain.texts(after).contains("开头就很抓人"), 20);
            assertFalse(StartChain.texts(after).toString(), StartChain.texts(after).contains(text));
        }
    }
}
