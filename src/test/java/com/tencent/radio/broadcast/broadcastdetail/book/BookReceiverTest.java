package com.tencent.radio.broadcast.broadcastdetail.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import EVBEBEX.BroadcastShow;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.broadcast.broadcastdetail.ui.BroadcastDetailActivity;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import zalrenix.BookBroadcastShowManager;
import zalrenix.TimeCheckManager;

/**
 * A programme booked an hour ahead: its alarm, when the system fires it ten minutes before the
 * start, posts the reminder, which opens the broadcast's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class BookReceiverTest {

    @Test
    public void bookedProgrammeAlarmPostsItsReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            BroadcastShow show = new BroadcastShow();
            show.showId = "bc001_show_20";
            show.showName = "晚间新闻";
            show.startTime = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000) + 3600;
            show.endTime = show.startTime + 1800;
            assertTrue("booked", BookBroadcastShowManager.getInstance().bookShow(show, "bc001", 0));

            ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            assertEquals(show.startTime * 1000L - 600_000L, alarm.getTriggerAtMs());
            alarms.fireAlarm(alarm);
            StartChain.waitUntil(() -> !shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty(), 5);

            Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
            assertEquals(app.getString(R.string.radio_broadcast_alarm_title), shadowOf(reminder).getContentTitle().toString());
            assertEquals(app.getString(R.string.radio_broadcast_notification_msg, show.showName), shadowOf(reminder).getContentText().toString());
            Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
            assertEquals(BroadcastDetailActivity.class.getName(), opens.getComponent().getClassName());
            assertEquals("bc001", opens.getStringExtra("KEY_BROADCAST_ID"));
        }
    }
}
