package com.tencent.radio.mine.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.ugc.publish.ui.CreateAlbumTest;
import com.tencent.radio.ugc.publish.ui.PublishScriptShowTest;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AppIntents;
import zalrenix.UploadItemBinding;

/**
 * A show published with a reported word (the data's ugcReportedWords) is listed under Mine's products as taken
 * down; appealing from its sheet (AppealShow) puts it under review, as a new read of the list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class AppealShowTest {

    @Test
    public void reportedShowAppealedGoesUnderReview() throws Exception {
        String word = StartChain.backendData().getJSONArray("ugcReportedWords").getString(0);
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            main.startActivity(AppIntents.createAuthIntent(main).putExtra("key_show_without_check_login", true));
            assertTrue(chain.signInWhenAsked());
            CreateAlbumTest.createAlbum(chain, main, "午后读诗");
            PublishScriptShowTest.publish(chain, "晨光" + word, null);

            String reported = main.getString(R.string.radio_profile_show_is_reported_msg);
            Activity shows = MineShowListTest.openShows(chain, main, reported);
            assertTrue(StartChain.texts(shows).toString(), StartChain.texts(shows).containsAll(List.of("晨光" + word, reported)));
            String appeal = shows.getString(R.string.radio_profile_audit);
            // the reported show's row (an upload still under way has a row of its own until it ends)
            View row = StartChain.find(shows.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof UploadItemBinding && v.isShown()
                    && !StartChain.find(v, t -> t instanceof TextView && reported.contentEquals(((TextView) t).getText())).isEmpty()).get(0);
            ((UploadItemBinding) DataBindingUtil.getBinding(row)).actionButton.performClick();
            StartChain.waitUntil(() -> StartChain.popupTexts().contains(appeal), 10);
            StartChain.tapInPopup(appeal);

            String reviewing = main.getString(R.string.radio_profile_auditing_msg);
            Activity again = MineShowListTest.openShows(chain, main, reviewing);
            assertTrue(StartChain.texts(again).toString(), StartChain.texts(again).contains(reviewing) && !StartChain.texts(again).contains(reported));
        }
    }
}
