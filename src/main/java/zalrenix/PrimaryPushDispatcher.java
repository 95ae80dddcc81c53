/*
 * Provides one lazily created push dispatcher. dispatch hands each bundle to PushSender with
 * arguments 1, 1 and a fresh reply bundle, and enqueue ignores its input. The handler on the main
 * looper resends a bundle through IpcClient and reschedules itself after failures, so its IPC
 * calls run on the main thread.
 */
package zalrenix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PrimaryPushDispatcher extends PushDispatcherBase {
    /**
     * Volatile, together with the double-checked lock in getInstance, so every thread sees the
     * single instance.
     */
    private static volatile PrimaryPushDispatcher instance = null;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Retries the IPC call up to 7 times, 300 ms apart, while it fails.
                    int arg2 = msg.arg2 + 1;
                    Bundle data = (Bundle) msg.obj;
                    // A nonzero return counts as failure. Starting from arg2 0, the counter runs 1
                    // through 8, so there are at most eight calls; a zero return ends the chain
                    // early.
                    if (ServiceLocator.get(IpcClient.class).sendCommand(1, 1, data, new Bundle()) != 0 && arg2 <= 7) {
                        Message handlerMsg = PrimaryPushDispatcher.this.handler.obtainMessage(1, 0, arg2, data);
                        PrimaryPushDispatcher.this.handler.sendMessageDelayed(handlerMsg, 300);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    };

    private PrimaryPushDispatcher() {
    }

    public static PrimaryPushDispatcher getInstance() {
        if (instance == null) {
            synchronized (PrimaryPushDispatcher.class) {
                if (instance == null) {
                    instance = new PrimaryPushDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public final void enqueue(Bundle data) {
    }

    @Override
    public final void dispatch(Bundle data) {
        ServiceLocator.get(PushSender.class).send(1, 1, data, new Bundle());
    }
}
