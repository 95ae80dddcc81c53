// Stand-in for the QAPM SDK's MonitoredThread (Tencent, not served): watchdog of one looper thread. scheduleCheck posts a probe to the
// front of its queue; until the probe runs the thread is waiting, and once that lasts the timeout it is blocked.
// Wait states: 0 idle, 1 under half the timeout, 2 under the timeout, 3 blocked.
package com.tencent.qapmsdk.crash.anr;

import android.os.Handler;
import android.os.SystemClock;

public class MonitoredThread implements Runnable {
    private final Handler handler;
    private final String name;
    private final long defaultTimeout;
    private long timeout;
    private volatile boolean waiting;
    private volatile long startTime;

    public MonitoredThread(Handler handler, String name, long timeout) {
        this.handler = handler;
        this.name = name;
        this.defaultTimeout = timeout;
        this.timeout = timeout;
    }

    public void scheduleCheck() {
        if (!waiting) {
            waiting = true;
            startTime = SystemClock.uptimeMillis();
            handler.postAtFrontOfQueue(this);
        }
    }

    @Override
    public void run() {
        waiting = false;
        timeout = defaultTimeout;
    }

    public int getWaitState() {
        if (!waiting) {
            return 0;
        }
        long waited = SystemClock.uptimeMillis() - startTime;
        if (waited < timeout / 2) {
            return 1;
        }
        return waited < timeout ? 2 : 3;
    }

    public boolean isBlocked() {
        return waiting && SystemClock.uptimeMillis() - startTime >= timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void reset() {
        waiting = false;
        timeout = defaultTimeout;
    }

    public Thread getThread() {
        return handler.getLooper().getThread();
    }

    public long getStartTime() {
        return startTime;
    }

    public String getName() {
        return name;
    }
}
