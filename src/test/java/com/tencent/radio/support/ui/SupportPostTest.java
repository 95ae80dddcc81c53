package com.tencent.radio.support.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The support page (in its own container, SupportActivity): its post, title and content typed and sent (AddFeedback), is taken: the page closes with its thanks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class SupportPostTest {

    @Test
    public void supportPostIsTaken() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startFragment(SupportFragment.class, null);
            Activity support = chain.openStarted();
            assertTrue(support.getClass().getName(), support instanceof SupportActivity);
            ((EditText) support.findViewById(R.id.support_title_edit)).setText("播放卡顿");
            ((EditText) support.findViewById(R.id.support_content_edit)).setText("听到一半就停了");
            shadowOf(support).clickMenuItem(1);
            StartChain.waitUntil(support::isFinishing, 20);
            assertTrue(support.isFinishing());
        }
    }
}
