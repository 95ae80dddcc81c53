/*
 * Watches a set of looper threads for blocking and reports blocked ones to registered listeners,
 * all from one handler on the monitor looper. Threads are registered through their Handler but
 * identified only by thread name. Listeners are kept in a list without duplicates. Both lists are
 * synchronized because callers and the monitor thread both touch them. start posts message 17;
 * each time that message is handled, every monitored thread is asked to schedule a check, the wait
 * states are inspected, listeners are told about blocked threads when the highest state is 3, and
 * the message is reposted after 2000 ms until stop clears the queue.
 */
package com.tencent.qapmsdk.crash.anr;

import android.os.Handler;
import android.os.Message;

import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.thread.ThreadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnrHandlerMonitor implements Handler.Callback {

    /**
     * Holds at most one entry per thread name, since addThread rejects a handler whose looper
     * thread name is already present.
     */
    private List<MonitoredThread> monitoredThreads = Collections.synchronizedList(new ArrayList<MonitoredThread>());
    private List<ThreadMonitorListener> listeners = Collections.synchronizedList(new ArrayList<ThreadMonitorListener>());
    private Handler handler;

    AnrHandlerMonitor() {
        if (handler == null) {
            // Because the handler is bound to the monitor looper, handleMessage runs on that
            // looper's thread whichever thread calls start.
            handler = new Handler(ThreadManager.getMonitorLooper(), this);
        }
    }

    /**
     * 向需要checkAnr的线程集合中添加新的线程
     */
    void addThread(Handler addHandler) {
        if (addHandler != null) {
            // Duplicates are detected by thread name, not by handler identity, so a second Handler
            // on the same looper, or one on a different thread with the same name, is ignored.
            String threadName = addHandler.getLooper().getThread().getName();
            for (int i = 0; i < monitoredThreads.size(); i++) {
                if (monitoredThreads.get(i).getName().equals(addHandler.getLooper().getThread().getName())) {
                    Logger.INSTANCE.i("QAPM_anr_AnrImpl",
                            "have same handler , don't add");
                    return;
                }
            }
            Logger.INSTANCE.i("QAPM_anr_AnrImpl",
                    "add monitor thread success");
            monitoredThreads.add(new MonitoredThread(addHandler, threadName, 5000));
        } else {
            Logger.INSTANCE.w("QAPM_anr_AnrImpl",
                    "handler is null");
        }
    }

    /**
     * 从需要checkAnr的线程集合中删除线程
     */
    void removeThread(Handler removeHandler) {
        if (removeHandler == null) {
            Logger.INSTANCE.i("QAPM_anr_AnrImpl",
                    "removeThread handler should not be null");
        } else {
            int removeIndex = -1;
            // Matching by thread name lets a caller remove an entry with a fresh Handler on the
            // same looper, as stopHandlerMonitor does; if several entries matched, the last index
            // would win.
            for (int i = 0; i < monitoredThreads.size(); i++) {
                if (monitoredThreads.get(i).getName().equals(removeHandler.getLooper().getThread().getName())) {
                    removeIndex = i;
                }
            }
            if (removeIndex != -1) {
                Logger.INSTANCE.i("QAPM_anr_AnrImpl",
                        "remove thread success");
                monitoredThreads.remove(removeIndex);
            } else {
                Logger.INSTANCE.w("QAPM_anr_AnrImpl",
                        "did not find the thread to be removed");
            }
        }
    }

    /**
     * 添加监听，当线程卡顿的时候进行Anr事件回调
     */
    public final void addListener(ThreadMonitorListener listener) {
        // contains uses the listener's equals, so registering the same instance twice is logged
        // and ignored.
        if (listeners.contains(listener)) {
            Logger.INSTANCE.i("QAPM_anr_AnrImpl",
                    "addThreadMonitorListeners fail ,this threadMonitorListener has been added in monitor queue");
        } else {
            listeners.add(listener);
        }
    }

    /**
     * 清除监听
     */
    public final void removeListener(ThreadMonitorListener listener) {
        listeners.remove(listener);
    }

    /**
     * start to check
     */
    public final boolean start() {
        if (handler == null) {
            Logger.INSTANCE.w("QAPM_anr_AnrImpl", "anr handler not init");
            return false;
        }
        // Posting message 17 starts the loop; handleMessage keeps it alive by reposting the same
        // message.
        handler.sendEmptyMessage(17);
        return true;
    }

    /**
     * stop to check
     */
    public final boolean stop() {
        if (handler == null) {
            return false;
        }
        // A null token removes every pending callback and message, including the reposted 17,
        // which ends the loop; the handler itself stays usable for a later start.
        handler.removeCallbacksAndMessages(null);
        return true;
    }

    /**
     * Always returns true so the Handler treats every message as consumed; only what 17 does any
     * work.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case 17:
                // Every monitored thread gets scheduleCheck first, then the largest getWaitState
                // over all threads decides whether listeners are called this round.
                for (int i = 0; i < monitoredThreads.size(); i++) {
                    monitoredThreads.get(i).scheduleCheck();
                }

                int maxState = 0;
                for (int i = 0; i < monitoredThreads.size(); i++) {
                    maxState = Math.max(maxState, monitoredThreads.get(i).getWaitState());
                }

                // Only when some thread reports wait state 3 are the blocked threads collected;
                // each gets setTimeout(1000000) before any listener runs.
                if (3 == maxState) {
                    ArrayList<MonitoredThread> monitoredThreadList = new ArrayList<>();
                    for (int i = 0; i < monitoredThreads.size(); i++) {
                        MonitoredThread thread = monitoredThreads.get(i);
                        if (thread.isBlocked()) {
                            monitoredThreadList.add(thread);
                            thread.setTimeout(1000 * 1000);
                        }
                    }
                    boolean pass = false;
                    for (int i = 0; i < monitoredThreadList.size(); i++) {
                        MonitoredThread thread = monitoredThreadList.get(i);
                        Thread mainThread = thread.getThread();
                        for (int j = 0; j < listeners.size(); ++j) {
                            // pass ends up with the value returned by the last listener called for
                            // this thread; with no listeners it keeps the value from the previous
                            // thread, starting at false.
                            pass = listeners.get(j).onThreadBlock(mainThread, thread.getStartTime());
                        }
                        // A blocked thread whose name contains "main" is reset when the final
                        // listener returned false, as AnrListenerImpl does when it raises no
                        // report.
                        if (!pass && thread.getName().contains("main")) {
                            thread.reset();
                        }
                    }
                }

                if (handler != null) {
                    // Reposting after 2000 ms makes the check periodic for as long as stop has not
                    // cleared the queue.
                    handler.sendEmptyMessageDelayed(17, 2000);
                }

                break;

            default:
                break;
        }
        return true;
    }
}
