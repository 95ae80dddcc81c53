package com.tencent.radio.advert.reward;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.main.MainActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** A reward ad to unlock a show: the ad network answers "no ad" (5004), which the app shows as a failed load, and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class RewardAdTest {

    @Test
    public void noAdIsShown() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            MainActivity main = chain.toMain();
            RewardAdvControlActivity.Companion.start(main, "al002", "al002_s01", 1);
            Activity ad = chain.openStarted();
            StartChain.waitUntil(ad::isFinishing, 20);
            assertTrue(ad.isFinishing());
            String noAd = ad.getString(R.string.reward_adv_load_failed);
            assertTrue(ShadowLog.getLogsForTag(RewardAdvControlActivity.TAG).stream()
                    .anyMatch(log -> log.msg.contains(noAd) && log.msg.contains("errorCode=5004")));
        }
    }
}
