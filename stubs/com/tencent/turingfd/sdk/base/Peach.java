// Stand-in for the TuringFD SDK's Peach (Tencent, not served): the core's store of results, request history and counters, kept in
// memory for the process (the stand-in records nothing on disk).
package com.tencent.turingfd.sdk.base;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Peach {
    private final Map<String, Long> longs = new HashMap<>();
    private Mangosteen result = Mangosteen.error(-10001);
    private Cassiopeia<Long> history;
    private String pendingId = "";
    private long lastTime;
    private long failureCount;
    private boolean retrying;
    private long refreshIntervalSeconds = 3600;

    public synchronized long getLong(Context context, String key) {
        Long v = longs.get(key);
        return v == null ? 0 : v;
    }

    public synchronized Mangosteen load(Context context) {
        return result;
    }

    public synchronized void saveResult(Context context, Mangosteen r) {
        result = r;
        longs.put("108", System.currentTimeMillis() / 1000);
    }

    public synchronized void clear(Context context) {
        longs.clear();
        result = Mangosteen.error(-10001);
        history = null;
    }

    public synchronized long getRefreshInterval(Context context) {
        return refreshIntervalSeconds;
    }

    public synchronized void setRetryMinutes(Context context, int seconds) {
        refreshIntervalSeconds = seconds;
    }

    public synchronized long getLastTime(Context context) {
        return lastTime;
    }

    public synchronized void setLastTime(Context context, long time) {
        lastTime = time;
    }

    public synchronized Cassiopeia<Long> getHistory(Context context, int limit) {
        if (history == null || history.limit != limit) {
            history = new Cassiopeia<>(limit);
        }
        return history;
    }

    public synchronized void saveHistory(Context context, Cassiopeia<Long> h) {
        history = h;
    }

    public synchronized long getFailureCount(Context context) {
        return failureCount;
    }

    public synchronized void setFailureCount(Context context, long count) {
        failureCount = count;
    }

    public synchronized String getPendingId(Context context) {
        return pendingId;
    }

    public synchronized void setPendingId(Context context, String id) {
        pendingId = id == null ? "" : id;
    }

    public synchronized boolean isRetrying(Context context) {
        return retrying;
    }

    public synchronized void setRetrying(Context context, boolean value) {
        retrying = value;
    }

    public synchronized void saveErrorCode(Context context, int code) {
        longs.put("errorCode", (long) code);
    }

    public String getFrameworkRes(Context context) {
        return "";
    }

    public String getSerial(Context context) {
        return "";
    }

    public String getToken(Context context) {
        return result.extraD;
    }

    public String getSessionId(Context context) {
        return "";
    }

    public void saveCollectTime(Context context, long millis) {
    }

    public void saveDataSize(Context context, int size) {
    }

    public void saveNetwork(Context context, int netType, long millis) {
    }
}
