// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_UserInfo {
    public String getUpc() { return null; }
    public String getWx_openID() { return null; }
    public String getSsid() { return null; }
    public String getBSsid() { return null; }
    public boolean isVip() { return false; }
    public String getLoginCookie() { return null; }
    public String getOpenId() { return null; }
    public String getAccessToken() { return null; }
    public String getOauthConsumeKey() { return null; }
    public String getPf() { return null; }
    public String getUin() { return null; }
}
