package zalrenix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;

import java.util.HashMap;

/**
 * A handler running on its own named thread (dedicated) or on a thread shared by every invoker of
 * the same name; messages go to the given callback. getMessenger hands the handler to another
 * process.
 */
public class HandlerInvoker {
    private static final HashMap<String, HandlerThread> SHARED_THREADS = new HashMap<>();

    private final HandlerThread thread;
    private final boolean dedicated;
    private final Handler handler;
    private final Messenger messenger;

    /**
     * @param dedicated true for a thread of its own, false to share the thread named name
     * @param priority  android.os.Process thread priority of a new thread
     */
    public HandlerInvoker(String name, boolean dedicated, int priority, Handler.Callback callback) {
        this.dedicated = dedicated;
        if (dedicated) {
            thread = new HandlerThread(name, priority);
            thread.start();
        } else {
            synchronized (SHARED_THREADS) {
                HandlerThread shared = SHARED_THREADS.get(name);
                if (shared == null || !shared.isAlive()) {
                    shared = new HandlerThread(name, priority);
                    shared.start();
                    SHARED_THREADS.put(name, shared);
                }
                thread = shared;
            }
        }
        handler = new Handler(thread.getLooper(), callback);
        messenger = new Messenger(handler);
    }

    public Handler getHandler() {
        return handler;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public HandlerThread getThread() {
        return thread;
    }

    /** Drops pending messages; a dedicated thread also ends. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (dedicated) {
            thread.quit();
        }
    }
}
