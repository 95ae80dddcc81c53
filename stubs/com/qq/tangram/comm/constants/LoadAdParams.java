// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.comm.constants;

public class LoadAdParams {
    private LoginType loginType = LoginType.Unknow;
    private String loginAppId;
    private String loginOpenid;
    private String uin;

    public void setLoginType(LoginType loginType) { this.loginType = loginType; }
    public LoginType getLoginType() { return loginType; }
    public void setLoginAppId(String loginAppId) { this.loginAppId = loginAppId; }
    public String getLoginAppId() { return loginAppId; }
    public void setLoginOpenid(String loginOpenid) { this.loginOpenid = loginOpenid; }
    public String getLoginOpenid() { return loginOpenid; }
    public void setUin(String uin) { this.uin = uin; }
    public String getUin() { return uin; }
}
