// Stand-in for the WNS SDK's AccountInfo (Tencent, not served): what a login or an auth returns about an account.
package com.tencent.wns.data;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private long uin;
    private long loginTime;
    private String nickName;
    private int gender;
    private int loginType = 2;
    private boolean registered = true;
    private String openId;
    private UserId userId;

    public AccountInfo() {
    }

    /** account name (login name, openid or "999") */
    public String a() { return name; }

    public void a(String name) { this.name = name; }

    public long b() { return uin; }

    public String getId() { return String.valueOf(uin); }

    public void a(long uin) { this.uin = uin; }

    /** login time */
    public long d() { return loginTime; }

    public void b(long time) { this.loginTime = time; }

    public String h() { return nickName; }

    public void b(String nick) { this.nickName = nick; }

    public int f() { return gender; }

    public void b(int gender) { this.gender = gender; }

    /** account type: 1 wechat, 2 anonymous, 3 qq */
    public int l() { return loginType; }

    public void a(int type) { this.loginType = type; }

    public boolean m() { return registered; }

    public void a(boolean registered) { this.registered = registered; }

    public UserId n() { return userId; }

    public void a(UserId id) { this.userId = id; }

    public String t() { return openId; }

    public void c(String openId) { this.openId = openId; }

    @Override
    public String toString() {
        return "AccountInfo{name=" + name + ", uin=" + uin + ", type=" + loginType + ", userId=" + userId + ", registered=" + registered + "}";
    }
}
