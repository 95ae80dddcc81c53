package com.tencent.radio.videolive.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.StartChain;
import com.tencent.radio.videolive.replay.AVReplayActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Live rooms from their links, signed in: the list (livelist, GetOperLiveShowList) shows the data's rooms; an
 * appointment (doappoint, DoLiveAppointment) is kept and the list shows it made; a live room (liveroom,
 * GetLiveShowRoomInfo) opens, and after the mobile-network question the AV service's refusal shows as the
 * room's start failure; a replay (livereplay) plays the room's recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class LiveRoomTest {

    @Test
    public void liveListAppointmentRoomAndReplay() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity list = chain.open("nextradio://a/livelist?lid=ll001");
            StartChain.waitUntil(() -> StartChain.texts(list).contains("老周夜谈长城"), 20);
            assertTrue(StartChain.scrolledTexts(list).toString(), StartChain.scrolledTexts(list).containsAll(
                    Arrays.asList("老周夜谈长城", "周末读书会", "身边的物理·直播回放", list.getString(R.string.reserve))));

            Activity appoint = chain.open("nextradio://a/doappoint?rid=30002");
            StartChain.waitUntil(appoint::isFinishing, 10);
            Activity again = chain.open("nextradio://a/livelist?lid=ll001");
            StartChain.waitUntil(() -> StartChain.scrollTo(again, again.getString(R.string.reserved)), 20);
            assertTrue(StartChain.scrolledTexts(again).toString(), StartChain.scrolledTexts(again).contains(again.getString(R.string.reserved)));

            Activity loading = chain.open("nextradio://a/liveroom?rid=30001");
            StartChain.waitUntil(loading::isFinishing, 10);
            Activity room = chain.openStarted();
            String ok = room.getString(R.string.ok);
            StartChain.waitUntil(() -> StartChain.texts(room).contains(ok), 10);
            Dialog ask = ShadowDialog.getLatestDialog();
            StartChain.find(ask.getWindow().getDecorView(), v -> v instanceof TextView && ok.contentEquals(((TextView) v).getText()))
                    .get(0).performClick();
            StartChain.waitUntil(() -> StartChain.texts(room).contains(room.getString(R.string.av_live_init_fail)), 10);
            assertTrue(room.getClass().getName(), room instanceof AVLiveActivity);
            assertTrue(StartChain.texts(room).toString(), StartChain.texts(room).contains(room.getString(R.string.av_live_init_fail)));

            StartChain.useSystemPlayer(2000);
            Activity replayLoading = chain.open("nextradio://a/livereplay?rid=30003");
            StartChain.waitUntil(replayLoading::isFinishing, 10);
            Activity replay = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(replay).contains("00:02"), 10);
            assertTrue(replay.getClass().getName(), replay instanceof AVReplayActivity);
            assertTrue(StartChain.texts(replay).toString(), StartChain.texts(replay).contains("00:02"));
        }
    }
}
