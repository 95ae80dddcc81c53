package com.tencent.radio.playback;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.component.media.AudioPlayService;
import com.tencent.radio.RadioApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalrenix.EventListener;
import zalrenix.RemotePlayer;

/** The play service hands each of its events to every listener registered with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class PlayServiceEventsTest {

    @Test
    public void everyListenerReceivesTheEvent() throws Exception {
        AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().get();
        RemotePlayer player = (RemotePlayer) service.onBind(new Intent());
        List<String> first = new ArrayList<>(), second = new ArrayList<>();
        player.registerCallback(new EventListener.EventListenerStub() {
            @Override public void onEvent(Intent intent) { first.add(intent.getAction()); }
        });
        player.registerCallback(new EventListener.EventListenerStub() {
            @Override public void onEvent(Intent intent) { second.add(intent.getAction()); }
        });
        // The user swipes the app away from the recent tasks.
        service.onTaskRemoved(new Intent());
        String removed = "com.tencent.component.media.IAudioPlayer.action_on_task_removed";
        assertTrue(first.contains(removed));
        assertTrue(second.contains(removed));
    }
}
