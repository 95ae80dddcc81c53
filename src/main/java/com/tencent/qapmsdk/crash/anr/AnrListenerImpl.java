/*
 * Turns main-thread blocking into ANR reports passed to an AnrHandleListener, using one of two
 * detectors chosen at install: an AnrHandlerMonitor polling the main looper, or a FileObserver on
 * /data/anr/ reacting to trace or anr files. Both routes end in onThreadBlock. It raises either a
 * timeout ANR, measured from the block start time, or a visible ANR, confirmed through
 * ActivityManager's error-state list. A report carries the main thread's stack inside a
 * RuntimeException plus JSON with every non-empty thread stack and, when native support is
 * initialized, dead-lock groups from NativeAnr. The lazily created singleton's fields are shared
 * by install, uninstall and the detector threads.
 */
package com.tencent.qapmsdk.crash.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.tencent.qapmsdk.base.listener.ListenerManager;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.ShowConfig;
import com.tencent.qapmsdk.crash.AnrHandleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnrListenerImpl implements ThreadMonitorListener {

    /**
     * volatile makes the fully constructed instance visible to threads that read it outside the
     * lock in getInstance.
     */
    private static volatile AnrListenerImpl instance;
    private FileObserver fileObserver;

    /**
     * Wall-clock time of the last file event accepted by the observer; later events within 10000
     * ms of it are ignored.
     */
    private long lastAnrTime = 0;
    private Context context;
    private boolean installed = false;
    /**
     * Computed once when the singleton is created, so later permission changes on the directory
     * are not seen.
     */
    private boolean anrDirReadable = false;
    private AnrHandlerMonitor handlerMonitor;
    private AnrHandleListener anrHandleListener;

    private AnrListenerImpl() {
        anrDirReadable = new File("/data/anr/").canRead();
    }

    public static AnrListenerImpl getInstance() {
        // The unlocked check avoids locking after creation; the second check inside the lock stops
        // two racing callers from both constructing.
        if (instance == null) {
            synchronized (AnrListenerImpl.class) {
                if (instance == null) {
                    instance = new AnrListenerImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 启动anr监控
     */
    public void install(Context context,
                        AnrHandleListener listener) {
        // installed is set even when the chosen detector failed to start, so a failed install
        // still blocks later install calls until uninstall runs.
        if (installed) {
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr has been install");
            return;
        }

        this.context = context;
        this.anrHandleListener = listener;

        boolean success = false;
        // The handler monitor is chosen when config prefers it and /data/anr/ is unreadable, or
        // whenever ListenerManager.anrListener is set; otherwise the file observer is used. For
        // example, a readable directory and no anrListener selects the file observer even if the
        // handler monitor is preferred.
        if ((ShowConfig.preferHandlerMonitor() && !anrDirReadable) || ListenerManager.anrListener != null) {
            success = startHandlerMonitor();
        } else {
            success = startFileObserver();
        }
        installed = true;

        Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr monitor start " + (success ? "success" : "failed"));
    }

    /**
     * 停止anr监控
     */
    public void uninstall() {
        boolean success = false;

        // The condition is evaluated again rather than recorded, so the right detector is stopped
        // only if preferHandlerMonitor and ListenerManager.anrListener give the same result as at
        // install.
        if ((ShowConfig.preferHandlerMonitor() && !anrDirReadable) || ListenerManager.anrListener != null) {
            success = stopHandlerMonitor();
        } else {
            stopFileObserver();
        }

        Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr monitor stop " + (success ? "success" : "failed"));

        installed = false;
    }


    /**
     * Returns whether a report was raised; AnrHandlerMonitor resets the main thread's entry when
     * this is false. Non-main threads and exceptions leave the initial true, and a connected
     * debugger gives false.
     */
    @Override
    public boolean onThreadBlock(Thread thread, long dumpAnrThresholdMs) {
        // 处理捕获的anr事件
        boolean focusAnr = true;
        try {
            if (thread.getName().contains("main")) {
                if (Debug.isDebuggerConnected()) {
                    // 连接调试器时不上报
                    return false;
                }
                // A zero start time marks a call from the file observer, so file events always
                // take the visible-ANR route; the handler monitor passes the block start time and,
                // with anrListener set, is judged by elapsed time.
                if (ListenerManager.anrListener != null && dumpAnrThresholdMs != 0) {
                    focusAnr = reportTimeoutAnr(thread, dumpAnrThresholdMs);
                } else {
                    focusAnr = reportVisibleAnr(thread);
                }
            } else {
                Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr handler onThreadBlock only care main thread");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return focusAnr;
    }

    private boolean reportTimeoutAnr(Thread mainThread, long dumpAnrThresholdMs) throws JSONException {
        // 阈值最少为8s
        long focusAnrThresholdSec = Math.max(ListenerManager.anrListener.getAnrThreshold(), 8);
        // The start time is compared with SystemClock.uptimeMillis, so the caller must supply it
        // on the same uptime clock.
        boolean focusAnr = SystemClock.uptimeMillis() - dumpAnrThresholdMs > focusAnrThresholdSec * 1000;
        if (focusAnr) {
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "focus anr!!!");
            reportAnr(mainThread, null, SystemClock.uptimeMillis() - dumpAnrThresholdMs);
        }
        return focusAnr;
    }

    private boolean reportVisibleAnr(Thread mainThread) throws JSONException {
        boolean reportAnr = false;
        // findErrorStateInfo can sleep for seconds, so this route blocks the calling thread,
        // either the monitor looper or the FileObserver's event thread.
        ActivityManager.ProcessErrorStateInfo myProcess = findErrorStateInfo(this.context);
        if (myProcess == null) {
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "anr handler onThreadBlock process state is unVisible!");
        } else if (myProcess.pid != android.os.Process.myPid()) {
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "onThreadBlock not mind process!");
        } else {
            // 发现可见ANR事件，记录并上报。
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "onThreadBlock found visible anr , start to process!");
            reportAnr(mainThread, myProcess, 0);
            reportAnr = true;
        }
        return reportAnr;
    }

    /**
     * Does nothing without an AnrHandleListener. For a visible ANR, the system's long and short
     * messages become the CPU text and the exception message. For a timeout, only the elapsed
     * milliseconds are reported, with an empty CPU text.
     */
    private void reportAnr(Thread mainThread, ActivityManager.ProcessErrorStateInfo processErrorStateInfo, long focusTimeoutCost) throws JSONException {
        // 如果没有对应的anr回调，本次anr上报结束
        if (anrHandleListener != null) {
            String description = processErrorStateInfo != null ? processErrorStateInfo.longMsg : "";
            String shortMsg = processErrorStateInfo != null ? processErrorStateInfo.shortMsg : "Application Not Responding for at least " + focusTimeoutCost + " ms.";
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", description);
            // 构建堆栈形式的anr的信息
            JSONObject CpuInfo = buildAnrJson();
            CpuInfo.put("cpu_message", description);
            // 构建一个运行时异常
            RuntimeException stackTrace = new RuntimeException(shortMsg);
            // 堆栈信息
            StackTraceElement[] stackTraceElements = mainThread.getStackTrace();
            // 设置堆栈
            stackTrace.setStackTrace(stackTraceElements);
            anrHandleListener.onCrash(mainThread.getName(), stackTrace, CpuInfo);
        }
    }

    private ActivityManager.ProcessErrorStateInfo findErrorStateInfo(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return null;
            }
            ActivityManager.ProcessErrorStateInfo myProcess = null;
            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "go to find process state info");

            // Polls up to 21 times (i from 0 to 20), sleeping 500 ms after each miss, so a
            // complete miss costs about 10500 ms before null is returned.
            for (int i = 0; i <= 20; i++) {
                List<ActivityManager.ProcessErrorStateInfo> crashedProcessList = activityManager
                        .getProcessesInErrorState();
                if (crashedProcessList != null) {
                    for (ActivityManager.ProcessErrorStateInfo processErrorState : crashedProcessList) {
                        // Takes the first NOT_RESPONDING entry of any process; checking the pid is
                        // left to reportVisibleAnr.
                        if (processErrorState.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            myProcess = processErrorState;
                            Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "found process error state " + processErrorState.condition + ",is anr");
                            break;
                        }
                    }
                }
                if (null == myProcess) {
                    Thread.sleep(500);
                } else {
                    break;
                }
            }

            if (null == myProcess) {
                Logger.INSTANCE.i("QAPM_anr_AnrListenerImpl", "not found!");
                return null;
            }

            return myProcess;
        } catch (Exception e) {
            Logger.INSTANCE.exception("QAPM_anr_AnrListenerImpl", e);
        }

        return null;
    }

    private static JSONObject buildAnrJson() throws JSONException {
        List<Thread> blockedThreads = new ArrayList<>();
        // One snapshot of all live threads' stacks; threads with empty stacks are left out, so
        // thread_num counts only the listed threads.
        Map<Thread, StackTraceElement[]> stackTraceMap = Thread.getAllStackTraces();
        JSONObject infoJson = new JSONObject();
        JSONObject storeJson;
        JSONArray stackElementArrary;
        JSONArray threadArray = new JSONArray();

        for (Thread key : stackTraceMap.keySet()) {
            if (stackTraceMap.get(key).length == 0) {//如果堆栈为空,直接读下一个堆栈信息
                continue;
            }
            storeJson = new JSONObject();
            stackElementArrary = new JSONArray();
            storeJson.put("thread_name", key.getName() + "(" + key.getId() + ")");
            Thread.State threadState = key.getState();
            storeJson.put("thread_state", threadState.toString());
            // Threads seen BLOCKED in this snapshot are the only candidates for dead-lock
            // analysis, and NativeAnr checks their state again.
            if (threadState.equals(Thread.State.BLOCKED)) {
                blockedThreads.add(key);
            }
            StackTraceElement[] stackTraceElements = stackTraceMap.get(key);
            for (StackTraceElement stackElement : stackTraceElements) {
                stackElementArrary.put(stackElement.toString());
            }
            storeJson.put("stack", stackElementArrary);
            threadArray.put(storeJson);
        }
        appendDeadLockInfo(infoJson, blockedThreads);
        infoJson.put("thread_num", threadArray.length());
        infoJson.put("thread_detail", threadArray);
        return infoJson;
    }

    private static void appendDeadLockInfo(JSONObject jsonObject, List<Thread> blockedThreads) throws JSONException {
        // This call must come before buildDeadLockGroups, which walks the shared map filled here;
        // keys are native thread ids and each value holds the blocker id used to follow the chain.
        ConcurrentHashMap<Integer, BlockedThreadInfo> blockThreadMap = NativeAnr.collectBlockedThreads(blockedThreads);

        // Without native init the map is never filled, so this returns early and no dead_lock key
        // is written.
        if (blockThreadMap.size() <= 0) {
            // 如果当前没有阻塞线程，不上报相关数据。
            return;
        }

        JSONObject storeJson;
        JSONArray threadArray;
        JSONArray stackElementArray;
        JSONObject deadLockInfoDetail = new JSONObject();
        ArrayList<HashMap<Integer, Thread>> deadLockInfos = NativeAnr.buildDeadLockGroups();
        for (int i = 0; i < deadLockInfos.size(); i++) {
            HashMap<Integer, Thread> deadLockGroup = deadLockInfos.get(i);
            threadArray = new JSONArray();
            // builds jsonobject.
            for (int threadId: deadLockGroup.keySet()) {
                // threadname stackinfo_array
                Thread deadLockThread = deadLockGroup.get(threadId);
                storeJson = new JSONObject();
                stackElementArray = new JSONArray();

                storeJson.put("thread_name", deadLockThread.getName());
                // Each member's blocker is also in its group, because collectDeadLockChain keeps a
                // group only once the chain returns to a thread already in it, so wait_thread
                // always finds a name; broken chains give empty groups and thus empty arrays.
                int nextBlockThreadId = blockThreadMap.get(threadId).blockThreadId;
                storeJson.put("wait_thread", deadLockGroup.get(nextBlockThreadId).getName());
                StackTraceElement[] stackTraceElements = deadLockThread.getStackTrace();
                for (StackTraceElement stackElement : stackTraceElements) {
                    stackElementArray.put(stackElement.toString());
                }
                storeJson.put("thread_stack", stackElementArray);
                threadArray.put(storeJson);
            }
            // Groups are named by their position in the list, starting at dead_lock_group_0.
            deadLockInfoDetail.put("dead_lock_group_" + i, threadArray);
        }
        jsonObject.put("dead_lock", deadLockInfoDetail);
    }

    private boolean startHandlerMonitor() {
        // A second start while a monitor exists returns false without replacing it.
        if (handlerMonitor != null) {
            return false;
        }
        handlerMonitor = new AnrHandlerMonitor();
        // The main looper's thread is the only one watched; the Handler serves only to identify
        // it, and entries are matched by thread name.
        handlerMonitor.addThread(new Handler(Looper.getMainLooper()));
        handlerMonitor.addListener(this);
        return handlerMonitor.start();
    }

    private boolean stopHandlerMonitor() {
        boolean result = false;
        if (handlerMonitor != null) {
            // A new Handler on the main looper still matches the entry added in
            // startHandlerMonitor because removal compares thread names.
            handlerMonitor.removeThread(new Handler(Looper.getMainLooper()));
            handlerMonitor.removeListener(this);
            result = handlerMonitor.stop();
            // Dropping the reference lets a later install create a fresh monitor.
            handlerMonitor = null;
        }
        return result;
    }

    private boolean startFileObserver() {
        if (fileObserver == null) {
            try {
                // CLOSE_WRITE fires when a file in the directory that was open for writing is
                // closed.
                fileObserver = new FileObserver("/data/anr/", FileObserver.CLOSE_WRITE) {
                    @Override
                    public void onEvent(int event, @Nullable String path) {
                        // path is relative to the watched directory and may be null; only names
                        // containing trace or anr are considered.
                        if (path != null && (path.contains("trace") || path.contains("anr"))) {
                            // this is the anonymous FileObserver, so the lock serializes this
                            // observer's events around lastAnrTime.
                            synchronized (this) {
                                try {
                                    long currentTime = System.currentTimeMillis();
                                    // Events within 10000 ms of the last accepted one are dropped,
                                    // so a burst of files leads to one check; for example, events
                                    // at 50000 and 57000 ms give a single check.
                                    if (currentTime - lastAnrTime > 10000) {
                                        lastAnrTime = currentTime;
                                        // Passing 0 as the start time routes onThreadBlock to the
                                        // visible-ANR check.
                                        onThreadBlock(Looper.getMainLooper().getThread(), 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                };
                fileObserver.startWatching();
            } catch (Exception e) {
                // A failed construction or startWatching leaves the field null so a later install
                // can try again.
                fileObserver = null;
                return false;
            }
        }
        return true;
    }

    private void stopFileObserver() {
        try {
            if (fileObserver != null) {
                fileObserver.stopWatching();
                fileObserver = null;
            }
        } catch (Exception e) {
            Logger.INSTANCE.exception("QAPM_anr_AnrListenerImpl", e);
        }
    }
}
