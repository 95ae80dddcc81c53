// Stand-in for the WNS SDK's RemoteData (Tencent, not served): the argument and result records that the
// client hands to the WNS service (TicketService.startTask) and gets back (IPushCallback.onPush), each
// carried in a Bundle. The named classes are the service-side views, the lettered ones the client-side views
// of the same records.
package com.tencent.wns.ipc;

import android.os.Bundle;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class RemoteData {
    protected final Bundle data;

    protected RemoteData() {
        data = new Bundle();
    }

    protected RemoteData(Bundle bundle) {
        data = bundle != null ? new Bundle(bundle) : new Bundle();
        data.setClassLoader(RemoteData.class.getClassLoader());
    }

    public Bundle toBundle() {
        return new Bundle(data);
    }

    /** Same as {@link #toBundle()}, under the name the service-side helpers use. */
    public Bundle b() {
        return toBundle();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + data;
    }

    // ---------------------------------------------------------------- requests

    /** Login with an account (type 1 tasks). */
    public static class LoginArgs extends RemoteData {
        public LoginArgs() {
        }

        public LoginArgs(Bundle b) {
            super(b);
        }

        public void setFilterList(ArrayList<String> list) {
            data.putStringArrayList("filter", list);
        }

        public String getUid() { return data.getString("uid"); }

        public String getName() { return data.getString("name"); }

        public boolean isPushEnabled() { return data.getBoolean("push"); }

        public int getPushFlags() { return data.getInt("push.flags"); }

        public int getAccountType() { return data.getInt("account.type", -1); }
    }

    /** Auth commands: ping (anonymous login), WeChat code and QQ token auth (type 4 tasks). */
    public static class CommandArgs extends RemoteData {
        public CommandArgs() {
        }

        public CommandArgs(Bundle b) {
            super(b);
        }

        public int getAuthType() { return data.getInt("auth.type"); }

        public String getAccount() { return data.getString("account"); }

        public String getCode() { return data.getString("code"); }

        public String getToken() { return data.getString("token"); }

        public long getExpire() { return data.getLong("expire"); }

        public byte[] getBusiData() { return data.getByteArray("busi"); }
    }

    /** Requests that carry their own timeout (type 5 and 9 tasks). */
    public static class TimedArgs extends RemoteData {
        public TimedArgs() {
        }

        public TimedArgs(Bundle b) {
            super(b);
        }

        public long getTimeout() { return data.getInt("timeout", 60000); }
    }

    /** A business request: command and encoded request struct. */
    public static class TransferArgs extends TimedArgs {
        public TransferArgs() {
        }

        public TransferArgs(Bundle b) {
            super(b);
        }

        public long getUin() { return data.getLong("uin"); }

        public String getUid() { return data.getString("uid"); }

        public String getCommand() { return data.getString("cmd"); }

        public byte[] getBusiData() { return data.getByteArray("busi"); }

        public boolean isCancelQueue() { return false; }

        public boolean isCancelLimitTimeout() { return false; }

        public int getRetryFlag() { return data.getInt("retry.flag"); }

        public int getRetryCount() { return data.getInt("retry.count"); }

        public long getRetryPkgId() { return data.getLong("req.id"); }

        public int getBusinessType() { return 0; }

        public boolean isReport() { return data.containsKey("report.event"); }
    }

    public static class LogoutArgs extends RemoteData {
        public LogoutArgs() {
        }

        public LogoutArgs(Bundle b) {
            super(b);
        }

        public LogoutArgs(long seq, String uin, boolean exitAct, boolean syncServer) {
            data.putLong("seq", seq);
            data.putString("uin", uin);
            data.putBoolean("exit", exitAct);
            data.putBoolean("sync", syncServer);
        }

        public String getUin() { return data.getString("uin"); }

        public boolean isSyncServer() { return data.getBoolean("sync"); }
    }

    /** Push token registration (type 8 tasks). */
    public static class PushArgs extends RemoteData {
        public PushArgs() {
        }

        public PushArgs(Bundle b) {
            super(b);
        }

        public PushArgs(long uin, String token, int channel) {
            data.putLong("uin", uin);
            data.putString("token", token);
            data.putInt("channel", channel);
        }

        public long getUin() { return data.getLong("uin"); }

        public String getToken() { return data.getString("token"); }

        public int getChannel() { return data.getInt("channel"); }
    }

    // ---------------------------------------------------------------- results

    /** Result of a transfer or report: WNS code, business code, message and the encoded response. */
    public static class TransferResult extends RemoteData {
        public TransferResult() {
        }

        public TransferResult(Bundle b) {
            super(b);
        }

        public void setWnsCode(int code) { data.putInt("wns.code", code); }

        public void setBizCode(int code) { data.putInt("biz.code", code); }

        public void setErrMsg(String msg) { data.putString("msg", msg); }

        public void setBusiBuff(byte[] buff) { data.putByteArray("busi", buff); }

        public void setSendSucc(boolean more) { data.putBoolean("more", more); }

        public void setSuccess(boolean chunked) { data.putBoolean("chunked", chunked); }

        public void setExtra(Serializable extra) { data.putSerializable("extra", extra); }
    }

    /** Result of an auth or login: code, message, account and tickets. */
    public static class AuthResult extends RemoteData {
        public AuthResult() {
        }

        public AuthResult(Bundle b) {
            super(b);
        }

        public void setCode(int code) { data.putInt("code", code); }

        public void setMessage(String msg) { data.putString("msg", msg); }

        public void setAccountInfo(AccountInfo info) { data.putSerializable("account", info); }

        public void setA2Ticket(A2Ticket ticket) { data.putParcelable("a2", ticket); }

        public void setBizBuffer(byte[] buf) { data.putByteArray("biz", buf); }

        public int getCode() { return data.getInt("code"); }

        public String getMessage() { return data.getString("msg"); }

        public AccountInfo getAccountInfo() { return (AccountInfo) data.getSerializable("account"); }

        public A2Ticket getA2Ticket() { return data.getParcelable("a2"); }

        public byte[] getBizBuffer() { return data.getByteArray("biz"); }
    }

    // ---------------------------------------------------------------- client-side views

    /** Auth command: ping (type 2, anonymous), WeChat code (1), QQ token (3). */
    public static class a extends CommandArgs {
        public a() {
        }

        public a(Bundle b) {
            super(b);
        }

        /** account name for a token auth */
        public void a(String account) { data.putString("account", account); }

        /** code or account name for a code auth */
        public void b(String code) { data.putString("code", code); }

        public void c(String uid) { data.putString("uid", uid); }

        public void d(String token) { data.putString("token", token); }

        public void a(long expire) { data.putLong("expire", expire); }

        public void a(int appId) { data.putInt("app.id", appId); }

        public void b(int type) { data.putInt("auth.type", type); }

        public void a(byte[] busi) { data.putByteArray("busi", busi); }

        public byte[] c() { return getBusiData(); }

        public String d() { return getAccount(); }

        public String e() { return getCode(); }

        public int l() { return getAuthType(); }

        public String m() { return getToken(); }

        public long n() { return getExpire(); }

        /** The client identity the WNS login is made for (null when the request carries none). */
        public com.tencent.wns.data.Client o() { return data.getParcelable("client"); }

        /** For a WtLogin auth: the login key (the uid set with c(String)). */
        public String f() { return data.getString("uid"); }

        /** WtLogin action code. */
        public int g() { return data.getInt("wt.action"); }

        /** WtLogin action parameter. */
        public byte[] h() { return data.getByteArray("wt.param"); }

        public long i() { return data.getLong("wt.src.appid"); }

        public long j() { return data.getLong("wt.appid"); }

        public long k() { return data.getLong("wt.sub.appid"); }

        /** The quick-login result data handed back by the login app (null when none). */
        public android.content.Intent p() { return data.getParcelable("quick.login.data"); }
    }

    /** Ping (anonymous login) result. */
    public static class b extends AuthResult {
        public b() {
        }

        public b(Bundle bundle) {
            super(bundle);
        }

        public void a(int code) { setCode(code); }

        public void a(String msg) { setMessage(msg); }

        public void b(byte[] buf) { setBizBuffer(buf); }

        public void a(AccountInfo info) { setAccountInfo(info); }

        public AccountInfo c() { return getAccountInfo(); }

        public int d() { return getCode(); }

        public void a(A2Ticket ticket) { setA2Ticket(ticket); }

        /** The verify-code image the login asks the user to answer. */
        public void a(byte[] image) { data.putByteArray("verify.image", image); }
    }

    /** Login with a uid and account name (the config request). */
    public static class c extends LoginArgs {
        public c() {
        }

        public c(Bundle b) {
            super(b);
        }

        public void a(String name) { data.putString("name", name); }

        public void b(String uid) { data.putString("uid", uid); }

        public void a(boolean publish) { data.putBoolean("publish", publish); }

        public void b(boolean push) { data.putBoolean("push", push); }

        public void a(int flags) { data.putInt("push.flags", flags); }

        public void b(int accountType) { data.putInt("account.type", accountType); }

        public String c() { return getUid(); }
    }

    /** Login result. */
    public static class d extends AuthResult {
        public d() {
        }

        public d(Bundle b) {
            super(b);
        }

        public void a(int code) { setCode(code); }

        public void a(AccountInfo info) { setAccountInfo(info); }

        public int c() { return getCode(); }

        public AccountInfo d() { return getAccountInfo(); }
    }

    /** Logout. */
    public static class e extends LogoutArgs {
        public e() {
        }

        public e(Bundle b) {
            super(b);
        }

        public void a(long seq) { data.putLong("seq", seq); }

        public void a(String uin) { data.putString("uin", uin); }

        public void a(boolean exitAct) { data.putBoolean("exit", exitAct); }

        public void b(boolean clear) { data.putBoolean("sync", clear); }
    }

    /** Logout result. */
    public static class f extends AuthResult {
        public f() {
        }

        public f(Bundle b) {
            super(b);
        }

        public void a(int code) { setCode(code); }

        public int c() { return getCode(); }
    }

    /** Auth (WeChat code, QQ token) result. */
    public static class g extends AuthResult {
        public g() {
        }

        public g(Bundle b) {
            super(b);
        }

        public void a(int code) { setCode(code); }

        public void a(String msg) { setMessage(msg); }

        public void a(AccountInfo info) { setAccountInfo(info); }

        public void a(A2Ticket ticket) { setA2Ticket(ticket); }

        public void b(int bizCode) { data.putInt("biz.code", bizCode); }

        public void a(byte[] biz) { setBizBuffer(biz); }

        public void a(Object userInfo) {
            if (userInfo instanceof android.os.Parcelable) {
                data.putParcelable("user.info", (android.os.Parcelable) userInfo);
            }
        }

        public int c() { return getCode(); }

        public A2Ticket d() { return getA2Ticket(); }

        public AccountInfo e() { return getAccountInfo(); }

        public String f() { return getMessage(); }

        public Object g() { return data.getParcelable("user.info"); }

        public byte[] h() { return getBizBuffer(); }
    }

    /** Log report: event, ip, command, times, message and extras, answered like a transfer. */
    public static class k extends TransferArgs {
        public k() {
        }

        public k(Bundle b) {
            super(b);
        }

        public void c(String event) { data.putString("report.event", event); }

        public void a(String ip) { data.putString("report.ip", ip); }

        public void b(String cmd) { data.putString("cmd", cmd); }

        public void a(long begin) { data.putLong("report.begin", begin); }

        public void b(long end) { data.putLong("report.end", end); }

        public void d(String msg) { data.putString("report.msg", msg); }

        public void a(HashMap<String, String> extra) { data.putSerializable("report.extra", extra); }
    }

    /** Business transfer request; {@link #a()} is the caller's own object and never leaves the process. */
    public static class o extends TransferArgs {
        private transient Object extra;

        public o() {
        }

        public o(Bundle b) {
            super(b);
        }

        public void b(String uid) { data.putString("uid", uid); }

        public void a(String cmd) { data.putString("cmd", cmd); }

        public void a(byte[] busi) { data.putByteArray("busi", busi); }

        public void a(boolean compress) { data.putBoolean("compress", compress); }

        public void c(int retryCount) { data.putInt("retry.count", retryCount); }

        public void b(int retryFlag) { data.putInt("retry.flag", retryFlag); }

        public void b(long id) { data.putLong("req.id", id); }

        public void a(int timeout) { data.putInt("timeout", timeout); }

        public void b(boolean chunk) { data.putBoolean("chunk", chunk); }

        public void a(byte priority) { data.putByte("priority", priority); }

        public void a(long uin) { data.putLong("uin", uin); }

        public void a(Object extra) { this.extra = extra; }

        public Object a() { return extra; }

        public String d() { return getCommand(); }

        public byte[] k() { return getBusiData(); }

        public String m() { return getUid(); }
    }

    /** Transfer result: c() WNS code, d() business code, e() message, f() response bytes. */
    public static class p extends TransferResult {
        public p() {
        }

        public p(Bundle b) {
            super(b);
        }

        public void a(int wnsCode) { setWnsCode(wnsCode); }

        public void a(boolean chunked) { setSuccess(chunked); }

        public int c() { return data.getInt("wns.code"); }

        public int d() { return data.getInt("biz.code"); }

        public String e() { return data.getString("msg"); }

        public byte[] f() { return data.getByteArray("busi"); }

        /** a chunk of a chunked answer */
        public boolean g() { return data.getBoolean("chunked"); }

        /** more chunks follow */
        public boolean h() { return data.getBoolean("more"); }
    }
}
