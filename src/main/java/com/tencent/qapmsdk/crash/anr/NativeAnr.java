/*
 * Uses native calls to get, for each Java thread found BLOCKED, its own thread id and a blocker
 * id, then links them into cycles of threads blocking each other. init must succeed before the
 * other methods do any work. collectBlockedThreads refills a shared static map, and
 * buildDeadLockGroups walks that same map, so they must be called in that order. Both are
 * synchronized on the class, so a walk never runs while the map is being refilled.
 */
package com.tencent.qapmsdk.crash.anr;

import android.os.Build;

import androidx.annotation.Keep;

import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.thread.NativeThread;
import com.tencent.qapmsdk.common.util.ShowConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NativeAnr {

    private static boolean initialized = false;
    private static String TAG = "QAPM_anr_NativeAnr";

    private static ConcurrentHashMap<Integer, BlockedThreadInfo> blockedThreads =
            new ConcurrentHashMap<>();

    @Keep
    private native static boolean nativeInit(int apiVersion);
    @Keep
    private native static int getThreadIdFromThreadPtr(long threadPtr);
    @Keep
    private native static int getContentThreadIdArt(long threadPtr);

    /**
     * Once true, initialized stays true; when config skips native support, nativeInit is never
     * called and false is returned. nativeInit receives the platform SDK level.
     */
    public static boolean init() {
        if (initialized) {
            return true;
        }
        if (ShowConfig.skipNativeAnr()) {
            return initialized;
        }
        if (nativeInit(Build.VERSION.SDK_INT)) {
            initialized = true;
        }
        return initialized;
    }

    static synchronized ConcurrentHashMap<Integer, BlockedThreadInfo> collectBlockedThreads(List<Thread> blockedThreads) {
        // Without init the map is returned untouched, and it stays empty because it is filled only
        // below.
        if (!initialized) {
            return NativeAnr.blockedThreads;
        }
        // Clearing first means the map holds only this call's threads; results from earlier
        // reports are dropped.
        NativeAnr.blockedThreads.clear();

        long blockThreadAddress;
        for (Thread thread: blockedThreads) {
            // State is checked again because a thread seen BLOCKED in the caller's snapshot may
            // have moved on.
            if (thread.getState() == Thread.State.BLOCKED) {
                blockThreadAddress = NativeThread.getNativeAddress(thread);
                int blockThreadId = getContentThreadIdArt(blockThreadAddress);
                int curThreadId = getThreadIdFromThreadPtr(blockThreadAddress);
                // A zero from either native call excludes the thread, so any chain that reaches
                // its id ends there.
                if (blockThreadId == 0 || curThreadId == 0) {
                    continue;
                }
                Logger.INSTANCE.d(TAG, "threadAddress: ", String.valueOf(blockThreadAddress), " curThreadId: ", String.valueOf(curThreadId), " blockThreadId: ", String.valueOf(blockThreadId));
                // Keyed by the thread's own id, so a later entry with the same id replaces an
                // earlier one.
                NativeAnr.blockedThreads.put(curThreadId, new BlockedThreadInfo(curThreadId, blockThreadId, thread));
            }
        }
        return NativeAnr.blockedThreads;
    }

    static synchronized ArrayList<HashMap<Integer, Thread>> buildDeadLockGroups() {
        Set<Integer> collectedBlockThreadIds = new HashSet<>();
        ArrayList<HashMap<Integer, Thread>> allDeadLockGroups = new ArrayList<>();
        if (!initialized || blockedThreads == null) {
            return allDeadLockGroups;
        }

        for (int blockThreadId: blockedThreads.keySet()) {
            // Ids already placed in a group are skipped, but a chain starting at an ungrouped
            // thread that leads into an existing cycle is collected again with that cycle's
            // members, so groups can overlap depending on key order. Broken chains add empty
            // groups. Example: entries 1→2, 2→1 and 4→9 give the group {1,2} plus an empty group
            // for 4.
            if (!collectedBlockThreadIds.contains(blockThreadId)) {
                HashMap<Integer, Thread> allBlockThreadGroup = collectDeadLockChain(blockThreadId, new HashMap<Integer, Thread>());
                collectedBlockThreadIds.addAll(allBlockThreadGroup.keySet());
                allDeadLockGroups.add(allBlockThreadGroup);
            }
        }
        return allDeadLockGroups;
    }

    /**
     * Follows blocker ids from threadId, adding each thread to the map. Reaching an id already in
     * the map closes a cycle and returns the whole path, including any lead-in. Each step either
     * adds a new key or stops, so recursion depth is at most the number of entries in
     * blockedThreads.
     */
    private static HashMap<Integer, Thread> collectDeadLockChain(int threadId, HashMap<Integer, Thread> currentBlockThreadIds) {
        BlockedThreadInfo blockedThreadInfo = blockedThreads.get(threadId);
        if (threadId == 0 || blockedThreadInfo == null) {
            // 阻塞链条中断，不构成闭环，丢弃当前分组
            return new HashMap<>();
        }
        if (!currentBlockThreadIds.containsKey(threadId)) {
            currentBlockThreadIds.put(threadId, blockedThreadInfo.thread);
            return collectDeadLockChain(blockedThreadInfo.blockThreadId, currentBlockThreadIds);
        }
        // 如果已经包括了目标线程，说明形成了闭环，不需要再进行阻塞了。
        return currentBlockThreadIds;
    }
}
