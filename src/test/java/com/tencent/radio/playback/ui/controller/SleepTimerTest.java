package com.tencent.radio.playback.ui.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayManager;
import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;

/** The sleep timer: 15 minutes after it is set, the play service stops the show it plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class SleepTimerTest {

    @Test
    public void timerStopsPlaybackWhenItFires() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            // A show of an hour.
            StartChain.useSystemPlayer(3_600_000);
            AudioPlayManager.getInstance().playShowWithoutLaunch("al001_s01", null, IPlayController.PlaySource.SCHEME);
            assertTrue("plays", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30));

            // As the timer panel commits its 15 minute choice.
            PlayControllerImpl.getInstance().setTimerMode(TimerLogic.EnumTimerMode.SELECT_15MIN_TIME_MODE, 15 * 60 * 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
            assertTrue("still plays before the timer fires", AudioPlayerProxy.getInstance().isPlaying());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            assertFalse("stopped by the timer", AudioPlayerProxy.getInstance().isPlaying());
        }
    }
}
