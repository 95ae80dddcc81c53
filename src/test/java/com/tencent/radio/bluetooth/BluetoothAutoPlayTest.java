package com.tencent.radio.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;
import zalrenix.SettingService;

/**
 * A headset connecting (the system's connection-state broadcast) resumes the paused show when the
 * bluetooth auto-play setting is on, and leaves it paused while the setting is off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class BluetoothAutoPlayTest {

    @Test
    public void headsetConnectResumesOnlyWithTheSettingOn() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(600_000);
            assertTrue("the show plays", StartChain.playShow("al001_s02"));
            PlayControllerImpl.getInstance().pause();
            assertTrue("the show pauses", StartChain.waitUntil(() -> !AudioPlayerProxy.getInstance().isPlaying(), 10));

            headsetConnects();
            assertFalse("setting off: still paused", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 4));

            SettingService.setBluetoothAutoPlayEnabled(true);
            headsetConnects();
            assertTrue("setting on: playing again", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 10));
            assertEquals("al001_s02", PlayControllerImpl.getInstance().getPlayProgram().getID());
        }
    }

    private static void headsetConnects() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothProfile.STATE_CONNECTED));
    }
}
