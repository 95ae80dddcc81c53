/*
 * Provides one lazily created push dispatcher. enqueue posts each bundle to a handler on the main
 * looper, which sends it through IpcClient with arguments 1, 2 and retries after failures.
 * dispatch binds this same singleton with true and delivers the bundle.
 */
package zalrenix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SecondaryPushDispatcher extends PushDispatcherBase {
    /**
     * Volatile, together with the double-checked lock in getInstance, so every thread sees the
     * single instance.
     */
    private static volatile SecondaryPushDispatcher instance = null;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Retries the IPC call up to 7 times, 300 ms apart, while it fails.
                    int arg2 = msg.arg2 + 1;
                    Bundle data = (Bundle) msg.obj;
                    // A nonzero return counts as failure. Starting from arg2 0, the counter runs 1
                    // through 8, so there are at most eight IPC calls, 300 ms apart; success stops
                    // early.
                    if (ServiceLocator.get(IpcClient.class).sendCommand(1, 2, data, new Bundle()) != 0 && arg2 <= 7) {
                        Message handlerMsg = SecondaryPushDispatcher.this.handler.obtainMessage(1, 0, arg2, data);
                        SecondaryPushDispatcher.this.handler.sendMessageDelayed(handlerMsg, 300);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    private SecondaryPushDispatcher() {
    }

    public static SecondaryPushDispatcher getInstance() {
        if (instance == null) {
            synchronized (SecondaryPushDispatcher.class) {
                if (instance == null) {
                    instance = new SecondaryPushDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public final void enqueue(Bundle data) {
        // Starts the retry chain with arg2 0; the send itself happens later on the main thread.
        this.handler.obtainMessage(1, 0, 0, data).sendToTarget();
    }

    @Override
    public final void dispatch(Bundle data) {
        SharkManager.bind(getInstance(), true).deliver(data);
    }
}
