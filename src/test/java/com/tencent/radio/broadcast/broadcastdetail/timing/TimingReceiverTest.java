package com.tencent.radio.broadcast.broadcastdetail.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.app.AlarmManager;
import android.app.Application;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import zalrenix.BroadcastTiming;
import zalrenix.DateUtils2;
import zalrenix.TimeCheckManager;

/**
 * A live broadcast's timing: the alarm set for the next programme fires when it begins, and the
 * receiver moves the timing on to it, setting the alarm for the programme after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class TimingReceiverTest {

    @Test
    public void nextProgrammeAlarmMovesTheTimingOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            int now = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000);
            BroadcastShow news = show("bc001_s1", now - 600, now + 2);
            BroadcastShow music = show("bc001_s2", now + 2, now + 3600);
            BroadcastShow night = show("bc001_s3", now + 3600, now + 7200);
            BroadcastInfo station = new BroadcastInfo();
            station.broadcastId = "bc001";
            station.showList = new HashMap<>();
            station.showList.put(DateUtils2.formatDate(now * 1000L), new ArrayList<>(Arrays.asList(news, music, night)));
            // what playing the live broadcast starts
            BroadcastTiming.startLiveTiming(station);

            ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
            ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
            assertEquals("show://" + music.showId, shadowOf(next.operation).getSavedIntent().getDataString());
            // the system fires it once the programme has begun
            StartChain.waitUntil(() -> TimeCheckManager.getInstance().getServerTimeMillis() > music.startTime * 1000L + 500, 10);
            alarms.fireAlarm(next);
            assertTrue(StartChain.waitUntil(() -> alarms.peekNextScheduledAlarm() != null, 5));
            assertEquals("show://" + night.showId, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getDataString());
        }
    }

    private static BroadcastShow show(String id, int start, int end) {
        BroadcastShow show = new BroadcastShow();
        show.showId = id;
        show.showName = id;
        show.startTime = start;
        show.endTime = end;
        return show;
    }
}
