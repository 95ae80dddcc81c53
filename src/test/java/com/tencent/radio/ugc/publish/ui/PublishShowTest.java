package com.tencent.radio.ugc.publish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.ugc.RadioRecordManager;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.PublishBinding;

/**
 * The publish form of a free recording refuses to submit without a title, then without a cover, and
 * starts no conversion of the recording while a required field is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class PublishShowTest {

    @Test
    public void submitAsksForTitleThenCover() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            Bundle args = new Bundle();
            args.putInt("KEY_RECORD_TYPE", 0);
            main.startFragment(PublishShowFragment.class, args);
            Activity publish = chain.signedIn(chain.openStarted());
            List<View> roots = StartChain.find(publish.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof PublishBinding);
            PublishBinding form = (PublishBinding) DataBindingUtil.getBinding(roots.get(0));

            form.submitButton.performClick();
            String noTitle = publish.getString(R.string.radio_publish_pls_fill_title);
            assertTrue(StartChain.texts(publish).toString(), StartChain.texts(publish).contains(noTitle));
            form.nameInput.setText("第一次录音");
            form.submitButton.performClick();
            String noCover = publish.getString(R.string.radio_create_album_pls_fill_cover);
            assertTrue(StartChain.texts(publish).toString(), StartChain.texts(publish).contains(noCover));
            assertEquals(RadioRecordManager.CONVERT_STATE_IDLE, RadioRecordManager.getInstance().getConvertState());
        }
    }
}
