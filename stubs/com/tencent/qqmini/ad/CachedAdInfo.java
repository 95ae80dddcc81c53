// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad;

/** A loading-screen ad picture and the cache file it is downloaded to. */
public class CachedAdInfo {
    public final String url;
    public final String filePath;
    public final long aid;
    public final String appId;
    public final String posId;

    public CachedAdInfo(String url, long aid, String appId, String posId) {
        this.url = url;
        this.aid = aid;
        this.appId = appId;
        this.posId = posId;
        this.filePath = url == null ? null : "mini_ad_" + aid + "_" + Integer.toHexString(url.hashCode());
    }
}
