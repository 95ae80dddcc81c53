/*
 * Process-wide settings singleton, built lazily through a holder class on the first getInstance
 * call, whose mutable fields carry the mode, user and app identity, context, debug flag and the
 * write, sync and report switches that setFlags narrows. Other classes read it directly: the
 * preference stores take their context from here, so setContext must run before they are first
 * built.
 */
package com.tencent.ft;

import android.content.Context;

public class ToggleSetting {

    private boolean debugEnabled = false;
    private ToggleLogger logger;
    private int mode = 0;
    private String userId = "";
    private String appKey = "";
    private boolean pendingUpdate = false;
    /**
     * One eighth of the heap currently reserved, in KB: a totalMemory of 64 MiB gives 65536 / 8 =
     * 8192.
     */
    private int cacheSize = (int) (Runtime.getRuntime().totalMemory() / 1024 / 8);
    /**
     * Milliseconds; it equals what setUpdateInterval(120) stores.
     */
    private long updateInterval = 120 * 1000;
    private boolean autoUpdate = true;
    private boolean syncEnabled = true;
    private boolean writeEnabled = true;
    private boolean reportEnabled = true;
    private boolean checkEnabled = true;
    private boolean retryEnabled = true;
    private Context context;

    private ToggleSetting() {
    }

    public static ToggleSetting getInstance() {
        return SingleTonHolder.instance;
    }

    public boolean isSyncEnabled() {
        return syncEnabled;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
    }

    public boolean isWriteEnabled() {
        return writeEnabled;
    }

    public void setWriteEnabled(boolean writeEnabled) {
        this.writeEnabled = writeEnabled;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    /**
     * Zero keeps every switch as it is. Otherwise bits 2, 4 and 8 guard write, sync and report,
     * and a cleared bit turns that switch off: flags 6 (2|4) keep write and sync but disable
     * report. A set bit never turns a switch back on.
     */
    public void setFlags(int flags) {
        if (flags != 0) {
            if (!((flags & 2) == 2)) {
                this.setWriteEnabled(false);
            }
            if (!((flags & 4) == 4)) {
                this.setSyncEnabled(false);
            }

            if (!((flags & 8) == 8)) {
                this.setReportEnabled(false);
            }
        }
    }

    /**
     * Takes seconds, raises anything below 10 to 10, and stores milliseconds: 5 becomes 10000 and
     * 60 becomes 60000.
     */
    public void setUpdateInterval(long updateInterval) {
        if (updateInterval < 10)
            updateInterval = 10;
        this.updateInterval = updateInterval * 1000;
    }

    public long getUpdateInterval() {
        return updateInterval;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public ToggleLogger getLogger() {
        return logger;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isPendingUpdate() {
        return pendingUpdate;
    }

    public void setPendingUpdate(boolean pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    public boolean isAutoUpdate() {
        return checkEnabled;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public interface Env {
    }

    public static class UpdateMode {
    }

    /**
     * The JVM builds the instance when this class is first loaded, on the first getInstance call,
     * and class initialization is thread-safe.
     */
    static class SingleTonHolder {
        private static ToggleSetting instance = new ToggleSetting();

        private SingleTonHolder() {
        }
    }
}
