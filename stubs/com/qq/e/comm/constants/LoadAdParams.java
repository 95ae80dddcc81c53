// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm.constants;

import java.util.Map;

/** Who asks for the ad; kept only to be passed back, nothing is sent anywhere. */
public class LoadAdParams {
    private LoginType loginType = LoginType.Unknow;
    private String loginAppId;
    private String loginOpenid;
    private String uin;
    private boolean hotStart;
    private Map<String, ?> passThroughInfo;

    public LoginType getLoginType() { return loginType; }
    public void setLoginType(LoginType loginType) { this.loginType = loginType; }
    public String getLoginAppId() { return loginAppId; }
    public void setLoginAppId(String loginAppId) { this.loginAppId = loginAppId; }
    public String getLoginOpenid() { return loginOpenid; }
    public void setLoginOpenid(String loginOpenid) { this.loginOpenid = loginOpenid; }
    public String getUin() { return uin; }
    public void setUin(String uin) { this.uin = uin; }
    public boolean isHotStart() { return hotStart; }
    public void setHotStart(boolean hotStart) { this.hotStart = hotStart; }
    public Map<String, ?> getPassThroughInfo() { return passThroughInfo; }
    public void setPassThroughInfo(Map<String, ?> info) { this.passThroughInfo = info; }

    @Override
    public String toString() {
        return "LoadAdParams{loginType=" + loginType + ", loginAppId=" + loginAppId + ", hotStart=" + hotStart + "}";
    }
}
