package com.tencent.radio.ugc.script.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.ugc.record.ui.RecordActivity;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.UgcRecordBottomBarBinding;

/**
 * The scripts page that the record screen's script panel opens (GetRecordScriptPage) lists the data's scripts by
 * category, a category's page (GetCategoryRecordScript) its scripts; a script's page (GetRecordScriptDetail) shows its lines, and recording it
 * opens the record screen with them and the script's background music (GetBackgroundMusic) fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class ScriptEntranceTest {

    @Test
    public void scriptsListedAndOneOpensForRecording() throws Exception {
        JSONArray data = StartChain.backendData().getJSONArray("scripts");
        String title = data.getJSONObject(0).getString("title");
        String firstLine = data.getJSONObject(0).getJSONArray("lines").getString(0);
        String prose = data.getJSONObject(2).getString("title"); // of the category 散文
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            // the record screen in script mode (its header's switch) opens it with its script control
            Activity start = chain.signedIn(chain.open("nextradio://a/script"));
            StartChain.tap(start, start.getString(R.string.record_action_bar_title_view_action_button));
            StartChain.tap(start, start.getString(R.string.radio_script_library));
            Activity scripts = chain.openStarted(ScriptActivity.class, 10);
            StartChain.waitUntil(() -> StartChain.texts(scripts).contains(title), 20);
            assertTrue(StartChain.texts(scripts).toString(), StartChain.texts(scripts).containsAll(List.of("诗文朗读", title)));

            Activity category = chain.open("nextradio://a/scriptcategory?cid=sc102&n=" + Uri.encode("散文"));
            StartChain.waitUntil(() -> StartChain.texts(category).contains(prose), 20);
            assertTrue(StartChain.texts(category).toString(), StartChain.texts(category).containsAll(List.of("散文", prose)));

            StartChain.tap(scripts, title);
            Activity detail = chain.openStarted(ScriptDetailActivity.class, 10);
            StartChain.waitUntil(() -> String.join("|", StartChain.texts(detail)).contains(firstLine), 20);
            assertTrue(StartChain.texts(detail).toString(), String.join("|", StartChain.texts(detail)).contains(firstLine));

            StartChain.find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.record_btn && v.isShown()).get(0).performClick();
            Activity record = chain.openStarted(RecordActivity.class, 10);
            View button = ((UgcRecordBottomBarBinding) DataBindingUtil.getBinding(StartChain.find(record.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof UgcRecordBottomBarBinding).get(0))).container;
            StartChain.waitUntil(() -> button.isShown() && StartChain.texts(record).contains(firstLine), 20);
            assertTrue(StartChain.texts(record).toString(), button.isShown() && StartChain.texts(record).contains(firstLine));
            // the script's music, stored for the recording
            File[] music = new File(RuntimeEnvironment.getApplication().getFilesDir(), "radio_ugc_resource").listFiles();
            assertEquals(1, music.length);
        }
    }
}
