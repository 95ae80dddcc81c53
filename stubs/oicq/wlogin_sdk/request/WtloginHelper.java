// Stand-in for the wtlogin SDK's WtloginHelper (Tencent, not served). Plain stand-in that lets sign-in run: every
// request answers as when the user approves (result 0) through the listener on the caller's looper, returning -1001
// ("pending") as the SDK does; signatures issued are random bytes kept per account for GetLocalSig.
package oicq.wlogin_sdk.request;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginHelper extends WtloginListener {
    /** Intent extra holding the account in a quick-login result (the stand-in's own key). */
    public static final String EXTRA_QUICK_LOGIN_UIN = "quicklogin_uin";

    private static final int PENDING = -1001;
    private static final Map<String, WUserSigInfo> localSigs = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private final Context context;
    private WtloginListener listener;
    private int timeout = 15000;

    public static class QuickLoginParam {
        public long appid;
        public long subAppid;
        public int sigMap;
        public WUserSigInfo userSigInfo = new WUserSigInfo();
    }

    public WtloginHelper(Context context) {
        this.context = context;
        this.listener = this;
    }

    public void SetListener(WtloginListener listener) {
        this.listener = listener;
    }

    public void SetTimeOut(int timeout) {
        this.timeout = timeout;
    }

    public void SetTestHost(int test, String host) {
    }

    public static Ticket GetUserSigInfoTicket(WUserSigInfo userSigInfo, int type) {
        if (userSigInfo != null) {
            for (Ticket ticket : userSigInfo._tickets) {
                if (ticket._type == type) {
                    return ticket;
                }
            }
        }
        return null;
    }

    public WUserSigInfo GetLocalSig(String userAccount, long appid) {
        synchronized (localSigs) {
            WUserSigInfo info = localSigs.get(userAccount);
            return info != null ? info : new WUserSigInfo();
        }
    }

    public boolean GetBasicUserInfo(String userAccount, WloginSimpleInfo info) {
        synchronized (localSigs) {
            if (userAccount == null || !localSigs.containsKey(userAccount)) {
                return false;
            }
        }
        info._uin = uinOf(userAccount);
        info._nick = userAccount.getBytes();
        return true;
    }

    public void ClearUserLoginData(String userAccount, long appid) {
        synchronized (localSigs) {
            localSigs.remove(userAccount);
        }
    }

    public int GetStWithoutPasswd(final String userAccount, final long srcAppid, final long dstAppid, long dstSubAppid,
            final int mainSigMap, final long subDstAppid, final long[] subAppidList, final WUserSigInfo userSigInfo,
            final byte[][] reserve, byte[][] st) {
        issue(userAccount, mainSigMap, userSigInfo);
        deliver(() -> listener.OnGetStWithoutPasswd(userAccount, srcAppid, dstAppid, mainSigMap, subDstAppid,
                subAppidList, userSigInfo, reserve, 0, new ErrMsg()));
        return PENDING;
    }

    public int onQuickLoginActivityResultData(final QuickLoginParam param, Intent data) {
        final String account = getUserAccountFromQuickLoginResultData(data);
        if (account == null) {
            return -1;
        }
        issue(account, param.sigMap, param.userSigInfo);
        deliver(() -> listener.onQuickLogin(account, param, 0, new ErrMsg()));
        return PENDING;
    }

    public String getUserAccountFromQuickLoginResultData(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_QUICK_LOGIN_UIN);
    }

    public int CheckPictureAndGetSt(final String userAccount, final byte[] userInput, final WUserSigInfo userSigInfo) {
        issue(userAccount, 37088, userSigInfo);
        deliver(() -> listener.OnCheckPictureAndGetSt(userAccount, userInput, userSigInfo, null, 0, new ErrMsg()));
        return PENDING;
    }

    public int RefreshPictureData(final String userAccount, final WUserSigInfo userSigInfo) {
        deliver(() -> listener.OnRefreshPictureData(userAccount, userSigInfo, GetPictureData(userAccount), 0, new ErrMsg()));
        return PENDING;
    }

    /** The stand-in never asks for a picture check, so there is no picture. */
    public byte[] GetPictureData(String userAccount) {
        return null;
    }

    public byte[] GetPicturePrompt(String userAccount) {
        return null;
    }

    public int RegSubmitMsgChk(byte[] msgCode, final WUserSigInfo userSigInfo) {
        deliver(() -> listener.OnRegSubmitMsgChk(userSigInfo, 0, null));
        return PENDING;
    }

    public int RegRequestServerResendMsg(final WUserSigInfo userSigInfo) {
        deliver(() -> listener.OnRegRequestServerResendMsg(userSigInfo, 0, 60, 0));
        return PENDING;
    }

    public int RegQueryAccount(int type, final byte[] account, long appid, final WUserSigInfo userSigInfo) {
        deliver(() -> listener.OnRegQueryAccount(userSigInfo, 0, account));
        return PENDING;
    }

    public int RegGetAccount(final byte[] msgCode, final byte[] nick, byte[] password, byte[] reserve, int type,
            final WUserSigInfo userSigInfo) {
        final long uin = 10000L + random.nextInt(Integer.MAX_VALUE);
        issue(String.valueOf(uin), 37088, userSigInfo);
        deliver(() -> listener.OnRegGetAccount(userSigInfo, 0, uin, null, nick, null));
        return PENDING;
    }

    public int VerifyCode(final String userAccount, long appid, boolean close, byte[] code, int[] tlv, int seq,
            final WUserSigInfo userSigInfo) {
        deliver(() -> listener.OnVerifyCode(userAccount, null, System.currentTimeMillis() / 1000, null, userSigInfo, null, 0));
        return PENDING;
    }

    public int CloseCode(final String userAccount, long appid, byte[] code, int seq, List data, final WUserSigInfo userSigInfo) {
        deliver(() -> listener.OnCloseCode(userAccount, null, System.currentTimeMillis() / 1000, userSigInfo, null, 0));
        return PENDING;
    }

    /** Issues one signature per bit of the sig map (and a key per domain) and keeps them as the account's local sig. */
    private static void issue(String userAccount, int sigMap, WUserSigInfo info) {
        long now = System.currentTimeMillis() / 1000;
        info.uin = userAccount;
        info._tickets.clear();
        for (int bit = 0; bit < 31; bit++) {
            int type = 1 << bit;
            if ((sigMap & type) != 0) {
                Ticket ticket = new Ticket(type, bytes(16), bytes(16), now);
                if (type == 0x100000) {
                    for (String domain : info._domains) {
                        ticket._pskey_map.put(domain, bytes(16));
                    }
                }
                info._tickets.add(ticket);
            }
        }
        if (userAccount != null) {
            synchronized (localSigs) {
                localSigs.put(userAccount, info);
            }
        }
    }

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static long uinOf(String userAccount) {
        try {
            return Long.parseLong(userAccount);
        } catch (NumberFormatException e) {
            return userAccount.hashCode() & 0xffffffffL;
        }
    }

    private static void deliver(Runnable callback) {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(callback);
        } else {
            callback.run();
        }
    }
}
