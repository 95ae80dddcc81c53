/*
 * Process-wide singleton of internal runtime state: constant SDK version and platform strings, a
 * force-refresh flag, a retry count, the server version, and request and update times. None of it
 * is guarded by locks.
 */
package com.tencent.ft.common;

import android.os.SystemClock;

public class ToggleInternalSetting {
    /**
     * Both times start 30000 ms before construction on SystemClock.elapsedRealtime, so any
     * comparison must use that same boot-relative clock.
     */
    private long lastUpdateTime = SystemClock.elapsedRealtime() - 30000;
    private long lastRequestTime = SystemClock.elapsedRealtime() - 30000;
    private int retryCount;
    /**
     * Stays -1 until setServerVersion is called.
     */
    private int serverVersion = -1;
    private boolean forceRefresh ;

    private ToggleInternalSetting() {
    }

    public static ToggleInternalSetting getInstance() {
        return SingleTonHolder.instance;
    }

    /**
     * 获取SDK版本名称
     */
    public String getSdkVersion() {
        return "1.0.9.19";
    }

    /**
     * 获取平台名称
     */
    public String getPlatform() {
        return "Android";
    }

    /**
     * 设置是否强制刷新
     */
    public void setForceRefresh(boolean enabled){
        forceRefresh = enabled;
    }

    public boolean isForceRefresh(){
        return forceRefresh;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setServerVersion(int serverVersion) {
        this.serverVersion = serverVersion;
    }

    public int getServerVersion() {
        return serverVersion;
    }

    static class SingleTonHolder {
        private static ToggleInternalSetting instance = new ToggleInternalSetting();

        private SingleTonHolder() {
        }
    }
}
