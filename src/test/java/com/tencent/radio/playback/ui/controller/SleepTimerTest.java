package com.tencent.radio.playback.ui.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.component.media.PlayerType;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import zalrenix.AudioPlayManager;
import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;
import zalrenix.SettingService;

/** The sleep timer: 15 minutes after it is set, the play service stops the show it plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class SleepTimerTest {

    /** The app binds its play service while it starts, before StartChain is made: as on a device, that bind connects. */
    @BeforeClass
    public static void bindRealServicesFromTheStart() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void timerStopsPlaybackWhenItFires() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            // A show of an hour, played by the system player (the default ExoPlayer path needs the
            // app's native radio_effect library, which no JVM host loads).
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
            assertTrue(AudioPlayerProxy.getInstance().changeMediaPlayer(PlayerType.SYSTEM_PLAYER));
            SettingService.setPlayerType(PlayerType.SYSTEM_PLAYER);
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
