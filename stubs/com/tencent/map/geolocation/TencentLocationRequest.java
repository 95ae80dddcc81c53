// Stand-in for the Tencent Map geolocation SDK (Tencent, not served): hands on to android.location.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 10_000L;
    private int requestLevel;
    private boolean allowCache = true;

    public static TencentLocationRequest create() { return new TencentLocationRequest(); }

    public TencentLocationRequest setInterval(long interval) { this.interval = interval; return this; }
    public long getInterval() { return interval; }
    public TencentLocationRequest setRequestLevel(int level) { requestLevel = level; return this; }
    public TencentLocationRequest setAllowCache(boolean allow) { allowCache = allow; return this; }
}
