package com.tencent.radio.feedback.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feedback page lists the backend's options (GetSpecificFeedbackOption); a chosen one is sent (AddSpecificFeedback). */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class FeedbackTest {

    @Test
    public void optionsListedAndFeedbackSent() throws Exception {
        JSONArray options = StartChain.backendData().getJSONArray("feedbackOptions").getJSONObject(0).getJSONArray("options");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < options.length(); i++) {
            texts.add(options.getJSONObject(i).getString("text"));
        }
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startFragment(FeedbackFragment.class, null);
            Activity feedback = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(feedback).containsAll(texts), 20);
            assertTrue(StartChain.texts(feedback).toString(), StartChain.texts(feedback).containsAll(texts));

            StartChain.tap(feedback, texts.get(1));
            ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("想听的书搜不到");
            shadowOf(feedback).clickMenuItem(1);
            // the page closes once the backend took the feedback (a refused one stays with its tip)
            StartChain.waitUntil(feedback::isFinishing, 20);
            assertTrue(feedback.isFinishing());
        }
    }
}
