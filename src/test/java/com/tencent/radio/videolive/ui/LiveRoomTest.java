package com.tencent.radio.videolive.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.radio.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Live rooms from their links: the list (livelist, GetOperLiveShowList), an appointment (doappoint,
 * DoLiveAppointment) that the list then shows as made, a live room (liveroom) whose video the AV service
 * cannot start, and a replay (livereplay).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.tencent.radio.RadioApplication.class)
public class LiveRoomTest {

    @Test
    public void liveListAppointmentRoomAndReplay() throws Exception {
        try (StartChain chain = new StartChain(System.out)) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
            chain.toMain();
            chain.signedIn(chain.open("nextradio://a/couponlist"));
            Activity list = chain.open("nextradio://a/livelist?lid=ll001");
            StartChain.waitUntil(() -> StartChain.texts(list).contains("周末读书会"), 20);
            System.out.println("list " + list + ": " + StartChain.texts(list));

            Activity appoint = chain.open("nextradio://a/doappoint?rid=30002");
            StartChain.waitUntil(() -> appoint.isFinishing(), 10);
            System.out.println("appoint " + appoint + ": " + StartChain.texts(appoint) + " / " + StartChain.texts(list));
            Activity again = chain.open("nextradio://a/livelist?lid=ll001");
            StartChain.waitUntil(() -> StartChain.texts(again).contains("周末读书会"), 20);
            System.out.println("again: " + StartChain.texts(again));

            Activity loading = chain.open("nextradio://a/liveroom?rid=30001");
            StartChain.waitUntil(() -> loading.isFinishing(), 10);
            Activity room = chain.openStarted();
            StartChain.waitUntil(() -> StartChain.texts(room).contains(room.getString(com.tencent.radio.R.string.ok)), 10);
            System.out.println("room " + room + ": " + StartChain.texts(room));
            // on a mobile network the room asks first; the user goes on
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            StartChain.find(ask.getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                    && room.getString(com.tencent.radio.R.string.ok).contentEquals(((android.widget.TextView) v).getText())).get(0).performClick();
            StartChain.waitUntil(() -> false, 5);
            System.out.println("room after ok: " + StartChain.texts(room) + " finishing " + room.isFinishing());

            StartChain.useSystemPlayer(2000);
            Activity replayLoading = chain.open("nextradio://a/livereplay?rid=30003");
            StartChain.waitUntil(() -> replayLoading.isFinishing(), 10);
            Activity replay = chain.openStarted();
            StartChain.waitUntil(() -> false, 3);
            System.out.println("replay " + replay + ": " + StartChain.texts(replay));
        }
    }
}
