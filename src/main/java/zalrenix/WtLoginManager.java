/*
 * Acts as the single dispatcher between WtTask objects and one LoginHelper that lives on a
 * dedicated handler thread. Construction starts that thread, creates the helper on it and blocks
 * until the helper exists. addTask stores each task under its key and posts it to that thread, and
 * a task that arrives with a key already pending only adds its listener to the existing one. The
 * helper's callbacks build result objects and call deliverResult with a key rebuilt from the
 * callback arguments, which removes and notifies the matching pending task. onError and onRegError
 * fail every pending login or register task at once.
 */
package zalrenix;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.base.os.Native;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.service.WnsGlobal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WFastLoginInfo;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.LogCallBack;
import oicq.wlogin_sdk.tools.RSACrypt;
import oicq.wlogin_sdk.tools.util;

import org.json.JSONObject;

public class WtLoginManager implements LoginHelper.LoginListener {
    /**
     * Volatile so that double-checked locking in getInstance never exposes a half-built manager.
     */
    private static volatile WtLoginManager instance = null;

    /**
     * Guards the handoff of wtLoginHelper from the helper thread to the constructing thread.
     */
    private volatile Object lock = new Object();

    private HandlerThread workerThread;
    private Handler handler;
    /**
     * Holds the JSON text of the latest structured log entry and is reset to "{}" when a null
     * entry arrives.
     */
    private String lastLog = "{}";

    private LogCallBack logCallback = new LogCallBack() {
        @Override
        public void OnLog(String s) {
        }

        @Override
        public void OnLog(String s, String s1) {
            Logger3.warn(s, s1);
        }

        @Override
        public void OnLog(JSONObject jSONObject) {
            if (jSONObject != null) {
                // Only the JSON overload records anything; the one-string overload drops its
                // message.
                lastLog = jSONObject.toString();
            } else {
                lastLog = "{}";
            }
        }
    };
    /**
     * Written once on the helper thread and read from others, hence volatile.
     */
    private volatile LoginHelper wtLoginHelper;

    /**
     * Tasks waiting for a result, keyed by getTaskKey. It is read and changed only while holding
     * this manager's monitor.
     */
    private HashMap<String, WtTask> pendingTasks = new HashMap<>();

    /**
     * The first call runs the constructor, which waits for work queued on the helper thread, so
     * that first call must not come from the helper thread itself.
     */
    public static WtLoginManager getInstance() {
        if (instance == null) {
            synchronized (WtLoginManager.class) {
                if (instance == null) {
                    instance = new WtLoginManager();
                }
            }
        }
        return instance;
    }

    public static LoginHelper getHelper() {
        return getInstance().getWtLoginHelper();
    }

    public static A2Ticket getA2Ticket(String account, long appId) {
        // Builds the ticket from the signature data the helper already stores locally for this
        // account and appId, without a network request.
        WUserSigInfo userSigInfo = getHelper().GetLocalSig(account, appId);
        return ticketFromUserSig(userSigInfo);
    }

    /**
     * Returns null only for null input. If encryption throws, the error is logged and a ticket
     * without the encrypted data is returned.
     */
    public static A2Ticket ticketFromFastLogin(WFastLoginInfo wFastLoginInfo) {
        if (wFastLoginInfo == null) {
            return null;
        }
        A2Ticket a2Ticket = new A2Ticket();
        try {
            // The clone keeps encryption from touching the array held by wFastLoginInfo.
            byte[] a1 = wFastLoginInfo._outA1.clone();
            byte[] cpKey = util.get_cp_pubkey(Global.getContext(), WnsGlobal.a().a(), 1L);
            byte[] encryptedA1 = new RSACrypt(Global.getContext()).EncryptData(cpKey, a1);
            a2Ticket.a(encryptedA1);
        } catch (Exception e) {
            Logger3.warn("WtLogin", "createA2Ticket from WFastLoginInfo fail", e);
        }
        return a2Ticket;
    }

    /**
     * Each ticket type is looked up on its own, and a type that is absent leaves its fields on
     * A2Ticket unset rather than failing.
     */
    public static A2Ticket ticketFromUserSig(WUserSigInfo sigInfo) {
        A2Ticket a2Ticket = new A2Ticket();
        Ticket sigTicket = WtloginHelper.GetUserSigInfoTicket(sigInfo, 64);
        if (sigTicket != null) {
            a2Ticket.a(sigTicket._sig);
        }
        Ticket stjsTicket = WtloginHelper.GetUserSigInfoTicket(sigInfo, 4096);
        if (stjsTicket != null) {
            a2Ticket.d(stjsTicket._sig);
        }
        Ticket clstrTicket = WtloginHelper.GetUserSigInfoTicket(sigInfo, 128);
        if (clstrTicket != null) {
            a2Ticket.c(clstrTicket._sig);
            a2Ticket.b(clstrTicket._sig_key);
        }
        Ticket d2KeyTicket = WtloginHelper.GetUserSigInfoTicket(sigInfo, 16384);
        if (d2KeyTicket != null) {
            a2Ticket.f(d2KeyTicket._sig_key);
            a2Ticket.g(d2KeyTicket._sig);
        }
        Ticket tvsTicket = WtloginHelper.GetUserSigInfoTicket(sigInfo, 32);
        if (tvsTicket != null) {
            a2Ticket.i(tvsTicket._sig);
        }
        Ticket pskeySet = WtloginHelper.GetUserSigInfoTicket(sigInfo, 1048576);
        if (pskeySet != null) {
            a2Ticket.a(pskeySet._pskey_map);
        }
        return a2Ticket;
    }

    /**
     * Returns null for a null account. If basic info cannot be read, it logs an error and still
     * returns an AccountInfo holding only the account and loginTime.
     */
    public static AccountInfo getAccountInfo(String account, long loginTime) {
        if (account == null) {
            return null;
        }
        AccountInfo info = new AccountInfo();
        info.a(account);
        info.b(loginTime);
        WloginSimpleInfo bi = new WloginSimpleInfo();
        if (getHelper().GetBasicUserInfo(account, bi)) {
            info.a(bi._uin);
            // Only the first byte of the age and gender arrays is used, and an empty or null array
            // leaves that field unset.
            if (bi._age != null && bi._age.length > 0) {
                info.a(bi._age[0]);
            }
            if (bi._gender != null && bi._gender.length > 0) {
                info.b(bi._gender[0]);
            }
            info.c(ByteUtils.bytesToShort(bi._face));
            info.b(ByteUtils.bytesToText(bi._nick));
        } else {
            Logger3.error("WtLogin", "获取用户基础信息失败...");
        }
        return info;
    }

    private WtLoginManager() {
        initHelper();
    }

    public A2Ticket getTicket(String uid, long appId) {
        return getA2Ticket(uid, appId);
    }

    public String getLastLog() {
        // Never returns null, so callers can always parse the result as JSON text.
        return this.lastLog == null ? "{}" : this.lastLog;
    }

    public static void setTestHost(String host) {
        // A null host calls SetTestHost with mode 0 and a non-null host with mode 1.
        if (host == null) {
            getHelper().SetTestHost(0, null);
        } else {
            getHelper().SetTestHost(1, host);
        }
    }

    @Override
    public void onLoginResult(String key, long appId, long subAppId, WUserSigInfo userSigInfo, WFastLoginInfo fastLoginInfo, byte[] verificationCode, int result, boolean isCancel, String message) {
        WtLoginResult loginResult = new WtLoginResult();
        loginResult.setValue(result);
        loginResult.setAccountInfo(getAccountInfo(key, System.currentTimeMillis()));
        // Fast-login data takes precedence; only when it is null is the ticket built from
        // userSigInfo.
        loginResult.setTicket(fastLoginInfo == null ? ticketFromUserSig(userSigInfo) : ticketFromFastLogin(fastLoginInfo));
        loginResult.setErrMsg(message);
        // When result is 2, the incoming verificationCode is replaced with the helper's picture
        // data, and the message is replaced only if a prompt exists.
        if (result == 2) {
            verificationCode = getWtLoginHelper().GetPictureData(key);
            byte[] prompt = getHelper().GetPicturePrompt(key);
            if (prompt != null) {
                loginResult.setErrMsg(LoginHelper.extractPicReason(key, prompt));
            }
        }
        loginResult.setVerifyCodeImage(verificationCode);
        // The appId and subAppId from the callback choose the pending task; for example key "u1",
        // appId 10, subAppId 0 gives "Login#u1#10#0".
        deliverResult(WtLoginTask.buildLoginKey(key, appId, subAppId), loginResult);
    }

    @Override
    public void onRegResult(int cmdId, int result, int cmdCookie, String message, int failedPhase, int retCode, long timestamp, byte[] token, String text, String text2, byte[] verificationCode) {
        WtRegisterResult registerResult = new WtRegisterResult();
        registerResult.setAction(0);
        registerResult.setValue(cmdCookie);
        registerResult.setStatus(result);
        registerResult.setResultType(cmdId);
        registerResult.setErrMsg(message);
        registerResult.setRet(failedPhase);
        registerResult.setRetCode(retCode);
        registerResult.setTimestamp(timestamp);
        registerResult.setSig(token);
        registerResult.setUserAccount(text);
        registerResult.setExtraInfo(text2);
        registerResult.setVerifyImage(verificationCode);
        // Only the pending register task whose action equals cmdId gets this result.
        deliverResult(WtRegisterTask.buildRegisterKey(cmdId), registerResult);
    }

    @Override
    public void onVerifyResult(int statePassSubCmd, String userAccount, byte[] appName, byte[] errMsg, long errCode, int result, byte[][] data) {
        WtStatePassResult statePassResult = new WtStatePassResult();
        statePassResult.setValue(result);
        statePassResult.setAction(statePassSubCmd);
        statePassResult.setUserAccount(userAccount);
        statePassResult.setAppName(appName);
        statePassResult.setErrMsg(errMsg);
        statePassResult.setRet(errCode);
        statePassResult.setVerifyCodes(data);
        deliverResult(WtStatePassTask.buildStatePassKey(statePassSubCmd), statePassResult);
    }

    @Override
    public void onError(int i) {
        synchronized (this) {
            // Keys are gathered first because deliverResult removes entries, and removing them
            // while iterating entrySet would throw ConcurrentModificationException.
            ArrayList<String> deliverables = new ArrayList();
            for (Map.Entry<String, WtTask> stringWtTaskEntry : pendingTasks.entrySet()) {
                if (stringWtTaskEntry.getValue() instanceof WtLoginTask) {
                    deliverables.add(stringWtTaskEntry.getKey());
                }
            }
            // One result object with value 512 is shared by every pending login task.
            WtLoginResult loginResult = new WtLoginResult();
            loginResult.setValue(512);
            for (String key : deliverables) {
                deliverResult(key, loginResult);
            }
        }
    }

    @Override
    public void onRegError(int cmdId) {
        synchronized (this) {
            ArrayList<String> deliverables = new ArrayList();
            for (Map.Entry<String, WtTask> entry : this.pendingTasks.entrySet()) {
                if (entry.getValue() instanceof WtRegisterTask) {
                    deliverables.add(entry.getKey());
                }
            }
            // Only the action is set, to cmdId. Every pending register task gets the same object
            // whatever its own action.
            WtRegisterResult registerResult = new WtRegisterResult();
            registerResult.setAction(cmdId);
            for (String key : deliverables) {
                deliverResult(key, registerResult);
            }
        }
    }


    private void initHelper() {
        util.LOG_LEVEL = 1;
        // The existing thread is reused and started only if not yet alive, so a second call does
        // not start a second thread.
        if (this.workerThread == null) {
            this.workerThread = new HandlerThread("Wns.WtLogin.Helper");
        }
        if (!this.workerThread.isAlive()) {
            this.workerThread.start();
        }
        // The handler is bound to the worker's looper, so every posted task and the helper
        // creation run on that one thread in posting order.
        this.handler = new Handler(this.workerThread.getLooper());
        this.handler.post(new Runnable() {
            @Override
            // (Wns.WtLogin.Helper thread)
            public void run() {
                long t = System.currentTimeMillis();
                synchronized (WtLoginManager.this.lock) {
                    Native.loadLibrary("wtecdh", "txlib");
                    // The manager itself is the helper's LoginListener, so every helper callback
                    // lands in the on* methods above.
                    wtLoginHelper = new LoginHelper(Global.getContext(), WtLoginManager.this);
                    wtLoginHelper.SetListener(WtLoginManager.this.wtLoginHelper);
                    synchronized (WtLoginManager.this.lock) {
                        WtLoginManager.this.lock.notifyAll();
                    }
                }
                PerfTrace.trace("helper init=" + (System.currentTimeMillis() - t));
            }
        });

        // block until the helper thread has created the helper
        synchronized (this.lock) {
            // wtLoginHelper is set while holding lock and checked while holding lock, so a notify
            // sent before this thread waits is not lost, and the loop also covers spurious
            // wake-ups.
            while (wtLoginHelper == null) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * For a duplicate key, only the new task's single listener is carried over; the new task
     * itself is never posted or run.
     */
    public void addTask(WtTask wtTask) {
        synchronized (this) {
            String key = wtTask.getTaskKey();
            if (pendingTasks.containsKey(key)) {
                pendingTasks.get(key).addListener(wtTask.getListener());
            } else {
                pendingTasks.put(key, wtTask);
                handler.post(wtTask);
            }
        }
    }

    /**
     * Removal happens under the monitor, so each key is delivered at most once. Listeners then run
     * outside it, and an unknown key is ignored.
     */
    private void deliverResult(String key, ValueHolder result) {
        WtTask wtTask;
        synchronized (this) {
            wtTask = pendingTasks.remove(key);
        }
        if (wtTask != null) {
            wtTask.dispatchResult(result);
        }
    }

    public LoginHelper getWtLoginHelper() {
        return wtLoginHelper;
    }
}
