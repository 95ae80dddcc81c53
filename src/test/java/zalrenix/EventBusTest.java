package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import vapor.event.Event;
import vapor.event.EventMode;
import vapor.event.Subscribe;

/** Posted events reach the @Subscribe method for their type, on the thread its mode names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBusTest {

    static final class Ping {
        final int n;

        Ping(int n) {
            this.n = n;
        }
    }

    static final class Pong {
    }

    static final class Receiver {
        final List<Integer> pings = new ArrayList<>();
        Thread pingThread;
        Thread pongThread;
        final CountDownLatch pongLatch = new CountDownLatch(1);

        @Subscribe(a = EventMode.MAIN)
        public void onPing(Ping ping) {
            pings.add(ping.n);
            pingThread = Thread.currentThread();
        }

        @Subscribe(mode = EventMode.BACKGROUND)
        public void onPong(Pong pong) {
            pongThread = Thread.currentThread();
            pongLatch.countDown();
        }
    }

    @Test
    public void eventReachesSubscriberInItsMode() throws Exception {
        EventBus bus = EventBus.getInstance();
        Receiver receiver = new Receiver();
        assertTrue(bus.register(receiver));

        bus.postNormal(new Ping(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, receiver.pings.size());
        assertSame(Looper.getMainLooper().getThread(), receiver.pingThread);

        bus.postNormal(new Pong());
        assertTrue(receiver.pongLatch.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), receiver.pongThread);
        assertEquals(1, receiver.pings.size());

        bus.unregister(receiver);
        bus.postNormal(new Ping(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, receiver.pings.size());

        // posted for every type of its hierarchy, an event still reaches the subscriber of its class
        assertTrue(bus.register(receiver));
        bus.post(new Ping(3), Event.Types.ALL, Event.Period.NORMAL, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 3), receiver.pings);
        bus.unregister(receiver);
    }

    static final class Notice {
        final String text;

        Notice(String text) {
            this.text = text;
        }
    }

    static final class LateReceiver {
        final List<String> notices = new ArrayList<>();

        @Subscribe
        void onNotice(Notice notice) {
            notices.add(notice.text);
        }
    }

    @Test
    public void stickyEventReachesLaterSubscriber() {
        EventBus bus = EventBus.getInstance();
        bus.postSticky(new Notice("first"));
        bus.postSticky(new Notice("latest"));
        LateReceiver late = new LateReceiver();
        bus.register(late);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, late.notices.size());
        assertEquals("latest", late.notices.get(0));
        bus.unregister(late);
    }
}
