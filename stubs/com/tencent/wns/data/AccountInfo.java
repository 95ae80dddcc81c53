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
    private int serverLoginType;
    private int age;
    private int faceId;
    private byte[] sig;
    private byte[] skey;
    private String city;
    private String country;
    private String province;
    private String logo;
    private boolean closed;

    public AccountInfo() {
    }

    /** A stored profile: account name, uin text, login type, login time, age, gender, face id, nick name, sig and skey. */
    public AccountInfo(String name, String uin, int loginType, long loginTime, int age, int gender, int faceId,
            String nickName, byte[] sig, byte[] skey) {
        this.name = name;
        try {
            this.uin = uin == null ? 0 : Long.parseLong(uin);
        } catch (NumberFormatException e) {
            this.uin = 0;
        }
        this.serverLoginType = loginType;
        this.loginTime = loginTime;
        this.age = age;
        this.gender = gender;
        this.faceId = faceId;
        this.nickName = nickName;
        this.sig = sig;
        this.skey = skey;
    }

    /** uin as text */
    public String c() { return String.valueOf(uin); }

    /** uid text of the user id */
    public String u() { return userId != null ? userId.b : null; }

    public int e() { return age; }

    public int g() { return faceId; }

    public void c(short faceId) { this.faceId = faceId; }

    /** login type given by the server with the profile */
    public int i() { return serverLoginType; }

    public byte[] j() { return sig; }

    public byte[] k() { return skey; }

    /** account type, as l() answers */
    public void e(int type) { this.loginType = type; }

    public String q() { return city; }

    public void e(String city) { this.city = city; }

    public String o() { return country; }

    public void c(String country) { this.country = country; }

    public String p() { return province; }

    public void d(String province) { this.province = province; }

    public String r() { return logo; }

    public void f(String logo) { this.logo = logo; }

    public boolean s() { return closed; }

    public void b(boolean closed) { this.closed = closed; }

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

    public void g(String openId) { this.openId = openId; }

    @Override
    public String toString() {
        return "AccountInfo{name=" + name + ", uin=" + uin + ", type=" + loginType + ", userId=" + userId + ", registered=" + registered + "}";
    }
}
