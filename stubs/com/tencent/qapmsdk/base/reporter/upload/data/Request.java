// Stand-in for the QAPM SDK's report Request (Tencent, not served): one upload to the QAPM server.
package com.tencent.qapmsdk.base.reporter.upload.data;

import org.json.JSONObject;

public class Request {
    public final int id;
    public final String plugin;
    public final boolean isRealTime;
    public final int uploadType;
    public final int retry;
    public final JSONObject params;
    public final boolean isSucceed;
    public final boolean needCache;
    public final String uin;

    public Request(int id, String plugin, boolean isRealTime, int uploadType, int retry, JSONObject params,
            boolean isSucceed, boolean needCache, String uin) {
        this.id = id;
        this.plugin = plugin;
        this.isRealTime = isRealTime;
        this.uploadType = uploadType;
        this.retry = retry;
        this.params = params;
        this.isSucceed = isSucceed;
        this.needCache = needCache;
        this.uin = uin;
    }
}
