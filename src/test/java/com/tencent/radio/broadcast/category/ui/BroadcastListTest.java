package com.tencent.radio.broadcast.category.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;

import com.tencent.radio.R;
import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.AudioPlayerProxy;
import zalrenix.PlayControllerImpl;

/**
 * FM broadcasts: the broadcastlist page lists the stations with the programme on air now (by the
 * station's schedule) and its category lists the category's stations, a station's page lists its programmes by day, a programme of tomorrow is
 * booked from its row (an alarm is set), and playbc plays the station's programme on air.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class BroadcastListTest {

    @Test
    public void stationsListProgrammesBookAndPlay() throws Exception {
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            StartChain.useSystemPlayer(60_000);
            JSONArray schedule = StartChain.backendData().getJSONArray("broadcasts").getJSONObject(0).getJSONArray("programmes");
            List<String> programmes = new ArrayList<>();
            String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
            String onAir = null;
            for (int i = 0; i < schedule.length(); i++) {
                programmes.add(schedule.getJSONObject(i).getString("name"));
                onAir = schedule.getJSONObject(i).getString("start").compareTo(now) <= 0 ? programmes.get(i) : onAir;
            }
            String live = onAir;

            Activity list = chain.open("nextradio://a/broadcastlist");
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(list).contains("城市之声"), 15));
            assertTrue(StartChain.texts(list).toString(), StartChain.texts(list).stream().anyMatch(t -> t.endsWith(live)));

            StartChain.tap(list, "本地台");
            Activity category = chain.openStarted();
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(category).containsAll(List.of("城市之声", "音乐频率", "交通广播")), 15));

            StartChain.tap(list, "城市之声");
            Activity station = chain.openStarted();
            assertTrue(StartChain.waitUntil(() -> StartChain.texts(station).containsAll(programmes), 15));
            // The page refreshes its station once it shows (its hourly refresh starts at once).
            StartChain.waitUntil(() -> false, 2);
            station.findViewById(R.id.radio_broadcast_detail_tab_tomorrow).performClick();
            assertTrue("tomorrow's programmes can all be booked",
                    StartChain.waitUntil(() -> StartChain.texts(station).stream().filter("Reserve"::equals).count() == programmes.size(), 5));
            StartChain.tap(station, "Reserve");
            assertTrue(StartChain.texts(station).toString(), StartChain.waitUntil(() -> StartChain.texts(station).contains("Cancel"), 5));
            AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
            assertNotNull("the booking's alarm", shadowOf(alarms).getNextScheduledAlarm());

            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // started earlier, not by the link
            }
            StartChain.dispatch("nextradio://a/playbc?rid=bc001");
            // The player opens once the station's details arrive.
            assertTrue(StartChain.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15));
            assertEquals(NewPlayerActivity.class, chain.openStarted().getClass());
            assertTrue("plays", StartChain.waitUntil(() -> AudioPlayerProxy.getInstance().isPlaying(), 30));
            assertEquals(live, PlayControllerImpl.getInstance().getPlayProgram().getPlayName());
        }
    }
}
