package com.tencent.radio.running.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.common.ui.RadioAlertDialog;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioPlayerRunningFragmentBaseBinding;
import zalrenix.RunningItemBinding;

/**
 * Running radio: the running link lists the running albums with their cadence, a card's play
 * button opens the running player, which plays the album's first show once its countdown ends (its
 * album button lists the album's shows), and ending the run (confirmed in its dialog) shows the
 * run's result with its chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class RunningRadioTest {

    @Test
    public void runningAlbumPlaysAfterTheCountdownAndEndsWithItsResult() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(60_000);
            // The runner has allowed the location and activity access the running player asks for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
            Activity cards = chain.open("nextradio://a/running");
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(cards).containsAll(java.util.List.of("清晨的钢琴", "150", "旅途小调", "170")), 15));
            RunningItemBinding card = (RunningItemBinding) StartChain.find(cards.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof RunningItemBinding).stream().findFirst().map(DataBindingUtil::getBinding).get();
            card.itemView.performClick();
            Activity player = chain.openStarted();
            Activity countdown = chain.openStarted();
            assertTrue(StartChain.waitUntil(countdown::isFinishing, 15));
            shadowOf(player).receiveResult(countdown.getIntent(), shadowOf(countdown).getResultCode(), shadowOf(countdown).getResultIntent());
            assertTrue("plays", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30));
            assertEquals("al008_s01", PlayControllerImpl.getInstance().getPlayProgram().getID());
            // The album button lists the album's shows.
            StartChain.tap(player, "Running bottom control layout first button");
            Activity album = chain.openStarted();
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(album).contains("清晨的钢琴 第1集"), 10));

            // Longer than the short-run limit (60% of the album's length), then end it.
            StartChain.waitUntil(() -> false, 10);
            RadioPlayerRunningFragmentBaseBinding controls = (RadioPlayerRunningFragmentBaseBinding) StartChain.find(player.getWindow().getDecorView(),
                    v -> DataBindingUtil.getBinding(v) instanceof RadioPlayerRunningFragmentBaseBinding).stream().findFirst().map(DataBindingUtil::getBinding).get();
            controls.endButton.performClick();
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(player).contains("Running ensure exit"), 5));
            ((RadioAlertDialog) ShadowDialog.getLatestDialog()).getNegativeBtn().performClick();
            // The result page starts (the debug build's report checks may start their dialogs first).
            assertTrue(StartChain.waitUntil(() -> {
                for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null; ) {
                    if (next.getComponent().getClassName().equals(RunningResultActivity.class.getName())) {
                        return true;
                    }
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                return false;
            }, 10));
            Activity result = chain.openStarted();
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(result).contains("清晨的钢琴"), 10));
            // The run's chart is laid out within the page: as wide as its column, less high than wide.
            android.view.View graph = StartChain.find(result.getWindow().getDecorView(), v -> v instanceof RunningTableGraphView).get(0);
            assertTrue(graph.getWidth() + "x" + graph.getHeight() + " in " + ((android.view.View) graph.getParent()).getWidth(),
                    graph.getWidth() == ((android.view.View) graph.getParent()).getWidth() && graph.getHeight() > 0 && graph.getHeight() < graph.getWidth());
        }
    }
}
