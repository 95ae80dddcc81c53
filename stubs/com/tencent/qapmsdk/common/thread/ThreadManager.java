// Stand-in for the QAPM SDK's ThreadManager (Tencent, not served): the SDK's worker, event and monitor threads.
package com.tencent.qapmsdk.common.thread;

import android.os.HandlerThread;
import android.os.Looper;

public class ThreadManager {
    private static HandlerThread work;
    private static HandlerThread event;
    private static HandlerThread monitor;

    public static synchronized Looper getWorkLooper() {
        if (work == null) {
            work = start("QAPM_Work");
        }
        return work.getLooper();
    }

    public static synchronized Looper getLooper() {
        if (event == null) {
            event = start("QAPM_Event");
        }
        return event.getLooper();
    }

    public static synchronized Looper getMonitorLooper() {
        if (monitor == null) {
            monitor = start("QAPM_Monitor");
        }
        return monitor.getLooper();
    }

    private static HandlerThread start(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
