package com.tencent.radio.message.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.radio.RadioApplication;
import com.tencent.radio.StartChain;
import com.tencent.radio.message.model.RefreshEvent;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zalrenix.ImService;

/**
 * A private message's notification swiped away: its delete intent marks that chat read, and the
 * message pages watching the IM service are told to refresh its unread count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RadioApplication.class)
public class IMNotificationReceiverTest {

    @Test
    public void dismissedMessageNotificationMarksTheChatRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (StartChain chain = new StartChain(new PrintStream(OutputStream.nullOutputStream()))) {
            chain.toMain();
            List<RefreshEvent> refreshed = new ArrayList<>();
            ImService.getInstance().addObserver((service, event) -> {
                if (event instanceof RefreshEvent) {
                    refreshed.add((RefreshEvent) event);
                }
            });
            // the intent the notification was posted with as its delete intent
            app.sendBroadcast(new Intent(app, IMNotificationReceiver.class).setAction("message_notification_cancel").putExtra("peer_id", "20001"));

            assertTrue(StartChain.waitUntil(() -> !refreshed.isEmpty(), 5));
            assertTrue(refreshed.get(0).isUnreadCount());
            assertEquals("20001", refreshed.get(0).getPayload());
        }
    }
}
