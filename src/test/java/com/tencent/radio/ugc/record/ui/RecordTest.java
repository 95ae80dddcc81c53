package com.tencent.radio.ugc.record.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.StartChain;
import com.tencent.radio.ugc.RadioRecordManager;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.UgcRecordBottomBarBinding;

/**
 * The free-recording link (script) asks for login, then opens the record screen with its record
 * button shown and nothing recorded yet. (Recording itself runs through the audio-effect engine's
 * native libraries, absent here, so the test stops before the tap.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class RecordTest {

    @Test
    public void recordLinkOpensRecordScreen() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            Activity record = chain.signedIn(chain.open("nextradio://a/script"));
            assertTrue(record.getClass().getName(), record instanceof RecordActivity);
            List<View> bars = StartChain.find(record.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof UgcRecordBottomBarBinding);
            assertFalse(bars.isEmpty());
            View button = ((UgcRecordBottomBarBinding) DataBindingUtil.getBinding(bars.get(0))).container;

            assertTrue(button.isShown() && button.hasOnClickListeners());
            assertFalse(RadioRecordManager.getInstance().isRecording());
            assertTrue(RadioRecordManager.getInstance().getRecordedDurationUs() == 0);
        }
    }
}
