/*
 * Hands out timed holds on one shared wake lock. Each acquire takes the lock, draws a new sequence
 * number and posts an empty main-looper message with that number, which releases the lock after
 * the timeout. releaseWakeLock removes that message and releases early. A return of -1 means no
 * lock could be created.
 */
package zalrenix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicInteger;

public class WakeLockManager implements Handler.Callback {
    private static WakeLockManager instance = new WakeLockManager();
    private Handler handler;
    private volatile PowerManager.WakeLock wakeLock;
    /**
     * Sequence numbers start at 1, so they are told apart from the -1 failure value.
     */
    private AtomicInteger seqCounter = new AtomicInteger(0);

    private WakeLockManager() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper(), this);
        }
    }

    public static WakeLockManager getInstance() {
        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean flag;
        // Messages whose what is -1 are not handled here.
        if (msg.what != -1) {
            releaseHeldLock();
            Logger3.info("WakeLockManager", "wakeLock seq=" + msg.what + " released");
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public int acquireWakeLock(Context context, long timeout) {
        int key = -1;
        createWakeLock(context);
        if (this.wakeLock != null) {
            this.wakeLock.acquire();
            key = this.seqCounter.incrementAndGet();
            this.handler.sendEmptyMessageDelayed(key, timeout);
            Logger3.info("WakeLockManager", "wakeLock seq=" + key + " acquired");
        }
        return key;
    }

    public int acquireWakeLock(Context context) {
        // The hold defaults to 1000 ms.
        return acquireWakeLock(context, 1000);
    }

    public void releaseWakeLock(int seq) {
        // Releases only if the timeout message is still pending, so a hold that already timed out
        // is not released a second time.
        if (seq != -1 && this.handler.hasMessages(seq)) {
            this.handler.removeMessages(seq);
            releaseHeldLock();
            Logger3.info("WakeLockManager", "wakeLock seq=" + seq + " released");
        }
    }

    private void releaseHeldLock() {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            try {
                this.wakeLock.release();
            } catch (Exception e) {
                Logger3.error("WakeLockManager", "wakeLock realRelease failed", e);
                // Dropping a lock that failed to release makes the next acquire create a new one.
                this.wakeLock = null;
            }
        }
    }

    /**
     * Creates the lock once from the application context. Later calls keep it, and a null context
     * leaves it as it is.
     */
    private synchronized void createWakeLock(Context context) {
        try {
            if (context != null) {
                if (this.wakeLock == null) {
                    this.wakeLock = ((PowerManager) context.getApplicationContext().getSystemService("power"))
                            .newWakeLock(1, "WakeLockManager");
                }
            }
        } catch (Exception e) {
            Logger3.error("WakeLockManager", "instance exception", e);
            this.wakeLock = null;
        }
    }
}
