package com.tencent.radio.danmu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import com.tencent.app.base.business.BizResult;

import java.util.ArrayList;
import java.util.List;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCommentRsp;
import EVBEBEX.ShowComment;
import org.junit.Test;
import zalrenix.BizResultListener;
import zalrenix.RadioCommentService;
import zalrenix.RadioContext;
import zalrenix.AppIntents;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A comment typed in the comment screen and sent (DoComment) is in the show's comment page (GetComment) that
 * the comment list screen loads, next to the comments the backend already holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class ShowCommentTest {

    @Test
    public void sentCommentIsListed() throws Exception {
        String show = "al001_s01"; // holds comment cm001 "开头就很抓人" in backend/data.json
        String text = "第一次听就喜欢";
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            // Comments need a signed-in user: the login screen as the app opens it.
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            Bundle args = new Bundle();
            args.putString("SHOW_ID", show);
            main.startFragment(RadioCommentFragment.class, args);
            Activity write = chain.openStarted();
            ((EditText) write.findViewById(R.id.input_edit_text)).setText(text);
            write.findViewById(R.id.send_btn).performClick();
            assertTrue(write.isFinishing());

            // Read back as the comment list screen asks its service for the show's first page.
            RadioCommentService service = (RadioCommentService) RadioContext.getInstance().getService(RadioCommentService.class);
            BizResult[] page = new BizResult[1];
            BizResultListener listener = result -> page[0] = result;
            for (int i = 0; i < 10 && (page[0] == null || !texts(page[0]).contains(text)); i++) {
                page[0] = null;
                service.getCommentList(new CommonInfo(), show, true, listener);
                StartChain.waitUntil(() -> page[0] != null, 5);
            }
            assertTrue(String.valueOf(page[0] == null ? null : texts(page[0])), texts(page[0]).contains(text));
            assertTrue(texts(page[0]).contains("开头就很抓人"));
        }
    }

    private static List<String> texts(BizResult result) {
        List<String> texts = new ArrayList<>();
        for (ShowComment c : ((GetCommentRsp) result.getData()).commnts.commnts) {
            texts.add(c.text);
        }
        return texts;
    }
}
