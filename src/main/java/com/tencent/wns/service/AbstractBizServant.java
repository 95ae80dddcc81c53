/*
 * Keeps one account's link to the push and request service: it opens the session and renews
 * tickets, registers for push with retries, sends requests with a token-refresh retry, and passes
 * incoming pushes on to the main process. Most work is posted to the invoker's handler, so state
 * changes run one after another on that handler's thread. Network results come back through
 * onB2LoginResult, onPushRegResult and the request callbacks, and these drive the pushState and
 * renewalState machines. serviceForbidden is set once on error 1915 and makes almost every later
 * entry point return early. A semicolon-joined record from toString lets recover and
 * restoreFromFields rebuild a subclass instance.
 */
package com.tencent.wns.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.Const;
import com.tencent.wns.export.EmptyService;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.jce.QMF_SERVICE.TokenInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;

import zalrenix.Global;
import zalrenix.HandlerInvoker;
import zalrenix.ExecutorHolder;
import zalrenix.ReportManager;
import zalrenix.Statistic;
import zalrenix.StatisticProxy;
import zalrenix.TicketManager;
import zalrenix.AuthManager;
import zalrenix.OptionsPreferences;
import zalrenix.PushMessage;
import zalrenix.RequestCallback;
import zalrenix.PushRegisterRequest;
import zalrenix.BaseRequest;
import zalrenix.PushTokenStore;
import zalrenix.Logger7;
import zalrenix.HeartbeatManager;
import zalrenix.IPushCallback;
import zalrenix.PushUtil;
import zalrenix.OAuthToken;
import zalrenix.DefaultRadioServant;
import zalrenix.B2LoginServant;
import zalrenix.AppConfig2;
import zalrenix.VKeyServant;
import zalrenix.WnsNotify;
import zalrenix.ReportManager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractBizServant
{
    /**
     * Tracks the access-token renewal request. Doing makes renewAccessToken drop new requests
     * until a Success or Failed result is posted back.
     */
    enum RenewalToken
    {
        NotDone,
        Doing,
        Success,
        Failed;
    }

    /**
     * Lifecycle of push registration. registerPush uses it to decide whether to run
     * execRegisterPush, skip, or defer the call.
     */
    enum PushRegState
    {
        NotDone,
        Doing,
        Success,
        Failed;
    }

    private static final String DAEMON_LIFETIME = "key_lifetime";
    private static final String START_SOURCE = "start_source";

    protected static final int MSG_TICKET_EXPIRED = 1024;
    protected static final int MSG_HEARTBEAT = 1025;
    protected static final int MSG_START = 1026;
    /**
     * Delays in ms for successive push-registration attempts, indexed by retryIndex. The trailing
     * -1 means stop: attempt 0 runs at once, attempt 1 after 30 s, attempt 2 after 60 s, and every
     * attempt after that gives up.
     */
    private static final long[] RETRY_DELAYS = new long[]{0, 30000, 60000, -1};

    /**
     * Position in RETRY_DELAYS. A forced registerPush resets it to 0, so a fresh forced cycle
     * starts again with no delay.
     */
    private volatile int retryIndex = 0;
    protected String logTag = "Biz.X";
    private volatile RenewalToken renewalState = RenewalToken.NotDone;

    protected AppConfig2 connection;
    protected String account;
    protected boolean guestMode = false;

    protected volatile boolean pushEnable = false;
    protected volatile int pushFlag = 0;
    protected volatile String oppoId = "";
    protected volatile String xiaomiId = "";
    protected volatile String huaweiId = "";
    protected volatile String vivoId = "";

    protected long uin = 0;

    /**
     * When true, initSession registers push at once with scene 3. The record-based constructor
     * always sets it.
     */
    protected volatile boolean accountProtection = false;
    /**
     * Set by onB2LoginResult and read by ensureSession to tell whether the login callback arrived
     * before or during the wait.
     */
    protected volatile boolean b2LoginDone = false;
    protected volatile PushRegState pushState = PushRegState.NotDone;
    /**
     * Set when a forced scene-1 registration arrives while one is already Doing. The next
     * onPushRegResult then treats the result as stale, clears the flag and forces a new
     * registration.
     */
    private volatile boolean pushRegDeferred = false;
    /**
     * Monitor that ensureSession waits on for the B2 login result. onB2LoginResult notifies it.
     */
    protected final Object waitLock = new Object();
    /**
     * Work queued by handleErrorCode for ticket-expiry errors, guarded by synchronizing on the
     * list itself. The list is public, so code outside this class can reach it.
     */
    public final List<Runnable> pendingCallbacks = new ArrayList<Runnable>();
    /**
     * When true, handleErrorCode only queues the callback and does not send another
     * MSG_TICKET_EXPIRED.
     */
    public volatile boolean ticketCheckBusy = false;
    /**
     * Scene of the last registration attempt. Retries and re-registrations after changed arguments
     * reuse it.
     */
    private volatile short pushScene = 0;

    /**
     * Shared by every instance in the process. It picks heartbeat timing 1 for the first
     * successful push registration and 2 for later ones.
     */
    public static volatile boolean sPushOnceDone = false;
    protected HandlerInvoker invoker;
    /**
     * Registration runnables still pending. A task runs its body only while it is still in this
     * set, so cancelPendingPushes can neutralise tasks already posted.
     */
    private Set<Runnable> pushTasks = Collections.synchronizedSet(new HashSet<Runnable>());
    /**
     * Starts at 0, so the first periodicHeartbeat call always dispatches; after that it runs at
     * most once per 30 minutes.
     */
    private long lastHeartbeatTime = 0;

    /**
     * Runs on the invoker thread. Ticket expiry goes to the subclass, heartbeats store the
     * accumulated run time, and start messages report the start source and the stored lifetime. It
     * returns false so the handler's own handleMessage still runs.
     */
    protected android.os.Handler.Callback handlerCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_TICKET_EXPIRED:
                {
                    onServiceError(msg.arg1);
                    break;
                }
                case MSG_HEARTBEAT:
                {
                    saveLifetime();
                    reportLifetimeIfLong();
                    break;
                }
                case MSG_START:
                {
                    reportStart();
                    reportLifetime();
                    break;
                }
            }
            return false;
        }
    };

    /**
     * 是否被云控
     */
    protected volatile boolean serviceForbidden = false;
    /**
     * Elapsed-realtime mark from which saveLifetime counts seconds. It is reset after each save so
     * time is never added twice.
     */
    private long lifetimeStart;

    /**
     * The invoker is created first because setGuestMode and initSession may post work to its
     * handler. guestMode starts false, so passing false here never fires onGuestModeChanged.
     */
    private AbstractBizServant(AppConfig2 appConfiguration, String theAccount,
                              boolean theGuestMode, boolean push, int theFlag, boolean accountCheck)
    {
        invoker = new HandlerInvoker("Wns.Account.Invoker", false, 0, handlerCallback);
        lifetimeStart = SystemClock.elapsedRealtime();
        setConnection(appConfiguration);
        setAccount(theAccount);
        setGuestMode(theGuestMode);
        pushEnable = push;
        pushFlag = theFlag;
        accountProtection = accountCheck;

        initSession();
    }

    /**
     * Subclass check on a token string. Nothing in this class calls it.
     */
    protected abstract boolean validateToken(String token);

    /**
     * Rebuilds an instance from a split record (see toString). Account protection is forced on, so
     * initSession registers push straight away for non-guest accounts.
     */
    public AbstractBizServant(AppConfig2 appConfiguration, String[] fields)
    {
        invoker = new HandlerInvoker("Wns.Account.Invoker", false, 0, handlerCallback);
        lifetimeStart = SystemClock.elapsedRealtime();
        setConnection(appConfiguration);
        restoreFromFields(fields);
        accountProtection = true;
        Logger7.error(logTag, "Account Protection : " + Arrays.toString(fields));
        initSession();
    }

    public AbstractBizServant(AppConfig2 appConfig, String theAccount, boolean theGuestMode,
                              boolean push, int theFlag)
    {
        this(appConfig, theAccount, theGuestMode, push, theFlag, false);
    }

    public AbstractBizServant(AppConfig2 appConfiguration, String theAccount, boolean theGuestMode)
    {
        this(appConfiguration, theAccount, theGuestMode, false, 0, false);
    }

    /**
     * Guests only fetch configuration. Protected accounts register push at once. Every account
     * then gets a periodic heartbeat check, which may dispatch cached pushes.
     */
    public void initSession()
    {
        if (isGuestMode())
        {
            loadGuestConfigs();
        }
        else
        {
            if (accountProtection)
            {
                registerPush(false, (short) 3);
            }
        }
        periodicHeartbeat();
    }

    /**
     * All work runs on the invoker thread, so ensureSession's blocking wait for B2 login holds
     * only that thread. The reply from the service is converted into a TransferResult bundle for
     * the remote callback. A downstream with no body is reported as error 539, and remote
     * exceptions from the callback are logged and dropped.
     */
    public void sendRequest(final RemoteData.TransferArgs request, final IPushCallback callback)
    {
        invoker.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                if (serviceForbidden)
                {
                    return;
                }
                // Subclasses that report deferred login skip opening the session and the B2 login
                // wait before sending.
                if (!isDeferredLogin())
                {
                    ensureSession();
                }
                // Refreshes the OAuth token first if it is close to expiry, so the request is less
                // likely to fail with 606.
                renewAccessToken(request.getUin(), false);
                sendWithTicketRetry(request.getUin(), request.getBusiData(), request.getCommand(),
                        request.isCancelQueue(), request.isCancelLimitTimeout(), 1, request.getTimeout(),
                        new RetryInfo((short) request.getRetryFlag(),
                                (short) request.getRetryCount(), request.getRetryPkgId()),
                        request.getBusinessType(), new RequestCallback()
                        {
                            @Override
                            public void onResponse(long reqId, int busiResp, Object response, boolean isRspPush)
                            {
                                try
                                {
                                    if (callback != null)
                                    {
                                        QmfDownstream down = (QmfDownstream) response;
                                        if (down != null)
                                        {
                                            long size = down.BusiBuff == null ? 0 : down.BusiBuff.length;
                                            // Only a warning is logged for bodies over 512 KB
                                            // (524288 bytes); the response is still delivered.
                                            if (size > 512L * 1024L)
                                            {
                                                Logger7.warn(logTag, "警告:业务回包过大，BusiBuff size=" + size
                                                        + ",uin=" + request.getUin() + ",cmd=" + request.getCommand()
                                                        + ",sdk接受数据限制长度为512K字节。请联系你的后台同学，把回包减小（或分页）。"
                                                        + "详见文档：https://www.qcloud.com/document/product/276/3208 系统环境要求和限制");
                                            }
                                            RemoteData.TransferResult resp = new RemoteData.TransferResult();
                                            resp.setWnsCode(down.WnsCode);
                                            resp.setBusiBuff(down.BusiBuff);
                                            resp.setBizCode(down.BizCode);
                                            resp.setErrMsg(down.WnsErrorMsg);
                                            // The flag passed into onResponse sets both sendSucc
                                            // and success on the result.
                                            resp.setSendSucc(isRspPush);
                                            resp.setSuccess(isRspPush);
                                            resp.setExtra((Serializable) down.Extra);
                                            Logger7.info(logTag, "END Transfer(S) => " + resp
                                                    + ",uin=" + request.getUin() + ",cmd=" + request.getCommand());
                                            callback.onPush(resp.toBundle());
                                        }
                                        else
                                        {
                                            onError(reqId, 539, "Success But No Data !?");
                                        }
                                    }
                                }
                                catch (RemoteException e)
                                {
                                    Logger7.info(logTag, "透传回调远端异常", e);
                                }
                            }

                            @Override
                            public void onPush(long reqId, boolean isSendSucc, byte[] data)
                            {
                                if (callback == null)
                                {
                                    return;
                                }
                                try
                                {
                                    RemoteData.TransferResult resp = new RemoteData.TransferResult();
                                    resp.setWnsCode(0);
                                    resp.setBusiBuff(data);
                                    resp.setBizCode(0);
                                    resp.setErrMsg((String) null);
                                    resp.setSendSucc(isSendSucc);
                                    resp.setSuccess(true);
                                    Logger7.info(logTag, "END Transfer(V) => " + resp);
                                    callback.onPush(resp.toBundle());
                                }
                                catch (RemoteException e)
                                {
                                    Logger7.info(logTag, "透传回调远端异常", e);
                                }
                            }

                            @Override
                            public void onError(long reqId, int err, String msg)
                            {
                                if (callback == null)
                                {
                                    return;
                                }
                                try
                                {
                                    RemoteData.TransferResult resp = new RemoteData.TransferResult();
                                    resp.setWnsCode(err);
                                    resp.setBusiBuff((byte[]) null);
                                    resp.setBizCode(0);
                                    resp.setErrMsg(msg);
                                    resp.setSendSucc(false);
                                    resp.setSuccess(false);
                                    Logger7.warn(logTag, "END Transfer(F) => " + resp);
                                    callback.onPush(resp.toBundle());
                                }
                                catch (RemoteException e)
                                {
                                    Logger7.info(logTag, "透传回调远端异常", e);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Guest accounts have no push registration. They only open the session on the invoker thread
     * and ask for server configuration for the current uin.
     */
    public void loadGuestConfigs()
    {
        Logger7.info(logTag, "Guest Account need Configs");
        if (serviceForbidden)
        {
            return;
        }
        invoker.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                ensureSession();
                ReportManager2.getInstance().fetchConfig(getUin());
            }
        });
    }

    /**
     * Posts a registration task and does nothing for forbidden, guest or non-registering accounts.
     * The task acts on pushState: NotDone or Failed start an attempt; Doing only records a
     * deferral for a forced scene-1 call; Success re-registers only when forced. A forced call
     * also resets the retry index and records the scene.
     */
    public void registerPush(final boolean force, final short scene)
    {
        Logger7.info(logTag, "BEGIN RegPush of " + getUin() + " with (" + pushEnable + ", " + pushFlag + ", " + scene + ")" + (force ? "FORCE" : "") + ",pushState="+pushState);
        if (serviceForbidden)
        {
            return;
        }
        if (isGuestMode())
        {
            Logger7.info(logTag, "END RegPush Success, For it's Guest Mode. Nothing Happened");
            return;
        }
        if (!canRegisterPush())
        {
            Logger7.info(logTag, "END RegPush Success, For it's Anonymous. Nothing Happened");
            return;
        }

        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                // The task must still be in pushTasks; a task cancelled by cancelPendingPushes
                // finds itself missing and does nothing.
                AppConfig2.instance.checkState();
                if(pushTasks.contains(this))
                {
                    Logger7.info(logTag,"push register run");
                    if (force)
                    {
                        pushScene = scene;
                        retryIndex = 0;
                    }
                    switch (pushState)
                    {
                        case NotDone:
                        case Failed:
                        {
                            execRegisterPush(scene);
                            break;
                        }
                        case Doing:
                        {
                            if (force && scene == 1)
                            {
                                pushRegDeferred = true;
                            }
                            break;
                        }
                        case Success:
                        {
                            if (force)
                            {
                                execRegisterPush(scene);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // The task removes itself whatever branch ran, so the set only holds tasks
                    // that have not run.
                    pushTasks.remove(this);
                }
            }
        };

        pushTasks.add(runnable);
        invoker.getHandler().post(runnable);
    }

    /**
     * Reads the delay for the current attempt and advances the index. Once the -1 entry is reached
     * it logs and stops. Example: with retryIndex 2 the attempt is posted after 60000 ms and the
     * index becomes 3; the next call reads -1 and returns, and so does every later call until a
     * forced registerPush resets the index.
     */
    private void execRegisterPush(final short scene)
    {
        Logger7.info(logTag, "exec RegPush of " + getUin() + " with (pushEnable=" + pushEnable + ", pushflag=" + pushFlag + ", scene=" + scene + ",xiaomiId=" + xiaomiId + ", huaweiId=" + huaweiId + ", oppoId=" + oppoId+"vivoId"+vivoId+")");
        // The index is clamped so it never passes the last slot, the -1 stop marker.
        if (retryIndex >= RETRY_DELAYS.length)
        {
            retryIndex = RETRY_DELAYS.length - 1;
        }
        long delay = RETRY_DELAYS[retryIndex];
        Logger7.warn(logTag, "PUSH REG TIME => " + retryIndex + " & DELAY = " + delay);
        retryIndex++;
        if (delay < 0)
        {
            Logger7.warn(logTag, "END RegPush Failed, For No retry Time");
            return;
        }
        // Only one delayed attempt is kept: any earlier scheduled attempt is removed before a new
        // one is posted.
        if (pushRetryTask != null)
        {
            invoker.getHandler().removeCallbacks(pushRetryTask);
        }
        pushRetryTask = new Runnable()
        {
            @Override
            public void run()
            {
                // The attempt itself runs on the invoker thread. It first ensures the session and
                // ticket, then marks the state Doing before the request goes out.
                ensureSession();
                pushState = PushRegState.Doing;
                pushScene = scene;
                ReportManager2.getInstance().registerPush(getUin(), isPushEnable(), getPushFlag(), scene, xiaomiId, huaweiId,oppoId,vivoId);
            }
        };
        invoker.getHandler().postDelayed(pushRetryTask, delay);
    }

    private Runnable pushRetryTask;

    /**
     * Re-enters registerPush with the last scene. With force false, the retry goes through the
     * delay table instead of resetting it.
     */
    private void retryRegisterPush(boolean force)
    {
        registerPush(force, pushScene);
    }

    /**
     * Always posts a lifetime save, but sends a real heartbeat only when push registration has
     * succeeded. It returns true only in that case, and false for forbidden or guest accounts.
     */
    public boolean heartbeat(byte timing)
    {
        boolean ok = false;
        if (serviceForbidden)
        {
            return ok;
        }
        if (isGuestMode())
        {
            Logger7.verbose(logTag, "Guest Mode has No Heartbeat");
            return ok;
        }
        invoker.getHandler().obtainMessage(MSG_HEARTBEAT).sendToTarget();
        if (pushState == PushRegState.Success)
        {
            HeartbeatManager.getInstance().heartbeat(timing, invoker.getHandler(), this);
            ok = true;
        }
        else
        {
            Logger7.error(logTag, "No Push Registered, No HeartBeat");
        }
        return ok;
    }

    /**
     * Stops the invoker before anything else so no queued work runs after logout, then clears the
     * stored account. A null business type throws, and types other than IM and SIMPLE are only
     * logged.
     */
    public void logout(boolean tellServer)
    {
        invoker.stop();
        AuthManager.getInstance().clearAccount(getAccount());
        Const.BusinessType businessType = WnsGlobal.getInstance().getBusinessType();
        Logger7.info(logTag, "Logout of " + getUin() + ", tellServer = " + tellServer + ", businessType=" + businessType);
        if (businessType == null)
        {
            throw new RuntimeException("must set businessType");
        }
        switch (businessType)
        {
            case IM:
                ReportManager2.getInstance().logout(getUin(), tellServer, true);
                break;
            case SIMPLE:
                ReportManager2.getInstance().logout(getUin(), tellServer, true);
                break;
            default:
                Logger7.error(logTag, "unknown business type");

        }
    }

    public void goOffline()
    {
        ReportManager2.getInstance().setOnline(getUin(), false);
        Logger7.info(logTag, "Let " + getUin() + " => Offline");
    }

    /**
     * Does nothing when forbidden or when the uin is below 10000. Otherwise it opens the session
     * if needed and, if no valid B2 ticket exists, starts a B2 login and blocks the calling thread
     * for up to one minute until onB2LoginResult arrives.
     */
    public void ensureSession()
    {
        if (serviceForbidden)
        {
            return;
        }
        if (getUin() < 10000)
        {
            return;
        }
        if (!ReportManager2.getInstance().isSessionOpened())
        {
            Logger7.info(logTag, "BEGIN OpenSession For It's not opened");
            ReportManager2.getInstance().openSession(getUin());
        }
        if (!TicketManager.hasValidB2Ticket(getAccount(), getUin()))
        {
            Logger7.warn(logTag, "FOUND B2 Ticket of <" + uin + "> Expired / NotExsit");
            Logger7.warn(logTag, "BEGIN B2Login for <" + uin + "> ...");
            // Cleared before the call because the result callback may arrive on another thread
            // before b2Login returns.
            b2LoginDone = false;
            ReportManager2.getInstance().b2Login(getUin());
            if (b2LoginDone)
            {
                Logger7.warn(logTag, "B2Login Lock Detected, Callback got before Call");
            }
            else
            {
                synchronized (waitLock)
                {
                    try
                    {
                        // Checked again under the lock so a notify sent between the first check
                        // and the wait is not missed.
                        if (!b2LoginDone)
                        {
                            waitLock.wait(1 * 60 * 1000);
                        }
                    }
                    catch (InterruptedException e)
                    {
                        //ignore
                    }
                }
            }
        }
    }

    /**
     * 设置renewal状态
     */
    public void setRenewalState(final RenewalToken state)
    {
        invoker.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                renewalState = state;
            }
        });
    }

    /**
     * 发送请求，签名过期时续期token后重发
     */
    public boolean sendWithTicketRetry(final long uin, final byte[] data, final String cmdString, final boolean isCancelQueue,
                                       final boolean isCancelLimitTimeout, final int retryCount,
                                       final int timeout, final RetryInfo retryInfo, final byte businessType,
                                       final RequestCallback requestCallback)
    {
        final long pre = System.currentTimeMillis();
        return ReportManager2.getInstance().transfer(uin, data, cmdString, isCancelQueue, isCancelLimitTimeout, retryCount, timeout,
                retryInfo, businessType, new RequestCallback()
                {
                    @Override
                    public void onResponse(long seqNo, int cmdError, Object response, boolean isReplayPacket)
                    {
                        if (requestCallback != null)
                        {
                            requestCallback.onResponse(seqNo, cmdError, response, isReplayPacket);
                        }
                    }

                    @Override
                    public void onPush(long seqNo, boolean isSendSucc, byte[] data)
                    {
                        if (requestCallback != null)
                        {
                            requestCallback.onPush(seqNo, isSendSucc, data);
                        }
                    }

                    @Override
                    public void onError(long refId, int err, String errMsg)
                    {
                        if (err == 606)
                        {
                            long dur = System.currentTimeMillis() - pre;
                            long left = timeout - dur;
                            left = (left <= 1000) ? 1000 : left;
                            renewAccessToken(refId, true);
                            ReportManager2.getInstance().retransfer(refId, data, cmdString, isCancelQueue, isCancelLimitTimeout, retryCount, (int) left, retryInfo,businessType, 192, requestCallback);
                        }
                        else
                        {
                            if (requestCallback != null)
                            {
                                requestCallback.onError(refId, err, errMsg);
                            }
                        }
                    }

                });
    }
    /**
     * Only for accounts whose login type is 1. It renews when forced, when no token is stored, or
     * when the token expires within 10 minutes. Example: a token expiring 5 minutes from now
     * satisfies now + 600000 > expireTime and is renewed.
     */
    public void renewAccessToken(final long uin, final boolean force)
    {
        if (1 == AuthManager.getInstance().getLoginType(String.valueOf(uin)))
        {
            final String account = AuthManager.getInstance().getAccount(uin);
            OAuthToken oldAuthToken = AuthManager.getInstance().getToken(account);
            long currentTime = System.currentTimeMillis();
            Logger7.error(logTag,"expireTime = "+(oldAuthToken == null ? "null" : oldAuthToken.expireTime));
            if (force || (oldAuthToken == null) || (currentTime + 10 * 60 * 1000) > oldAuthToken.expireTime)
            {
                Logger7.debug(logTag, "need to renewal access token . force = " + force);
                invoker.getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Runs on the invoker thread, so this check and the assignment below
                        // cannot interleave with another renewal task.
                        if(renewalState == RenewalToken.Doing)
                        {
                            Logger7.debug(logTag,"renewal token request is doing, so ignor.");
                            return;
                        }
                        renewalState = RenewalToken.Doing;
                        ReportManager2.getInstance().renewToken(uin, new RequestCallback()
                        {
                            @Override
                            public void onResponse(long seqNo, int errCode, Object response, boolean isReplayPacket)
                            {
                                setRenewalState(RenewalToken.Success);
                                if (response != null)
                                {
                                    WnsCmdGetTokenRsp tokenRsp = (WnsCmdGetTokenRsp) response;
                                    // Only the first token in the response is read, and it is
                                    // saved only when its type is 193; expire_in is multiplied by
                                    // 1000 before it is stored.
                                    TokenInfo tokenInfo = tokenRsp.tokens.get(0);
                                    if (tokenInfo != null)
                                    {
                                        int type = tokenInfo.type;
                                        if (type == 193)
                                        {
                                            String access_token = new String(tokenInfo.token);
                                            AuthManager.getInstance().saveToken(account, new OAuthToken(access_token, tokenInfo.expire_in * 1000L));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPush(long seqNo, boolean isReplayPacket, byte[] data)
                            {

                            }

                            @Override
                            public void onError(long seqNo, int errCode, String errString)
                            {
                                setRenewalState(RenewalToken.Failed);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Returns true when the code was handled here. Ticket errors queue delayCall and send one
     * MSG_TICKET_EXPIRED to the front of the queue unless a check is busy or a message is already
     * pending. Error 1915 forbids the service for good, drops every queued handler task and tells
     * the connection to log out.
     */
    public boolean handleErrorCode(final int errCode, final Runnable delayCall)
    {
        boolean asserted = true;
        switch (errCode)
        {
            case -1234567:
            case 1903:
            case 1906:
            case 1910:
            {
                Logger7.error(logTag, "Ticket Expired Check of " + getUin() + " => err = " + errCode);
                synchronized (pendingCallbacks)
                {
                    pendingCallbacks.add(delayCall);
                    if (ticketCheckBusy)
                    {
                        // While a ticket check is running, the callback stays queued and no new
                        // expiry message is sent.
                        break;
                    }
                    if (!invoker.getHandler().hasMessages(MSG_TICKET_EXPIRED))
                    {
                        Message message = Message.obtain();
                        message.what = MSG_TICKET_EXPIRED;
                        message.arg1 = errCode;
                        invoker.getHandler().sendMessageAtFrontOfQueue(message);
                    }
                }
                break;
            }
            case 1915:
            {
                Logger7.error(logTag, "Error QUA FORBIDDEN, Account Service Stop");
                synchronized (this)
                {
                    serviceForbidden = true;
                }
                // Clears every pending runnable and message on the invoker, including push retries
                // and renewals.
                invoker.getHandler().removeCallbacksAndMessages(null);
                try
                {
                    getConnection().notifyLogout(new RemoteData.LogoutArgs(getUin(), getAccount(), false, false), null);
                }
                catch (RemoteException e)
                {
                    //ignore
                }
                break;
            }
            default:
            {
                asserted = false;
                break;
            }
        }
        return asserted;
    }

    /**
     * Passes the error through handleErrorCode with a heartbeat retry as the delayed call, then
     * checks whether the periodic cached-push dispatch is due.
     */
    public void scheduleHeartbeat(int errCode, final byte timing)
    {
        if (serviceForbidden)
        {
            return;
        }
        handleErrorCode(errCode, new Runnable()
        {
            @Override
            public void run()
            {
                heartbeat(timing);
            }
        });
        periodicHeartbeat();
    }

    public void onStateChanged(int preState, int curState)
    {
        if (serviceForbidden)
        {
            return;
        }
        // When the state moves to 3 from anything but 4, registration is forced again. Scene 3 is
        // used after a success, and the last scene is used otherwise.
        if (curState == 3 && preState != 4)
        {
            if (pushState == PushRegState.Success)
            {
                registerPush(true, (short) 3);
            }
            else
            {
                retryRegisterPush(true);
            }
        }
    }

    /**
     * Heartbeat timings: 7 marks a login-state update, 5 going to the foreground, 6 going to the
     * background.
     */
    public void notifyLoginState()
    {
        Logger7.info(logTag, "heartbeat to update login state");
        heartbeat((byte) 7);
    }

    public void notifyForeground()
    {
        Logger7.info(logTag, "heartbeat to notify entering foreground");
        heartbeat((byte) 5);
    }

    public void notifyBackground()
    {
        Logger7.info(logTag, "heartbeat to notify entering background");
        heartbeat((byte) 6);
    }

    /**
     * Wakes the thread blocked in ensureSession, then handles ticket errors by queueing another
     * ensureSession. It returns whether handleErrorCode took the code, and returns true without
     * doing anything when the service is forbidden.
     */
    public boolean onB2LoginResult(int errCode)
    {
        boolean asserted = true;
        if (!serviceForbidden)
        {
            Logger7.info(logTag, "END B2Login of " + getUin() + ", ret = " + errCode);
            b2LoginDone = true;
            synchronized (waitLock)
            {
                waitLock.notifyAll();
            }
            asserted = handleErrorCode(errCode, new Runnable()
            {
                @Override
                public void run()
                {
                    ensureSession();
                }
            });
        }
        return asserted;
    }

    /**
     * Applies a registration result only if it matches the current uin, push flags and vendor ids
     * and no deferral is pending. Otherwise it forces a new registration with the last scene.
     * Success starts a heartbeat. Failures 1907 and 3020 stop with no retry; other failures go
     * through handleErrorCode, or retry at once if it does not handle the code.
     */
    public void onPushRegResult(int errCode, final BaseRequest request)
    {
        if (serviceForbidden)
        {
            return;
        }
        boolean args_unchanged1 = false;
        synchronized (this)
        {
            PushRegisterRequest request1 = (PushRegisterRequest) request;
            // Missing ids are filled from the stored push tokens before the comparison, so an id
            // saved since the request was built still matches.
            if(TextUtils.isEmpty(oppoId)){
                oppoId = PushTokenStore.getToken(getUin(),PushTokenStore.OPPO_TOKEN_KEY);
            }
            if(TextUtils.isEmpty(vivoId)){
                vivoId = PushTokenStore.getToken(getUin(),PushTokenStore.VIVO_TOKEN_KEY);
            }

            if (request1.getUin() == getUin()
                    && request1.pushEnabled == isPushEnable()
                    && request1.pushMode == getPushFlag()
                    && xiaomiId != null
                    && xiaomiId.equals(request1.xiaomiId)
                    && huaweiId != null
                    && huaweiId.equals(request1.huaweiId)
                    && vivoId.equals(request1.vivoId)
                    && oppoId.equals(request1.oppoId)
            )
            {
                args_unchanged1 = true;
                pushState = PushRegState.NotDone;
            }
        }

        boolean args_unchanged = args_unchanged1;
        if ((args_unchanged) && (pushRegDeferred == false))
        {
            if (errCode == 0)
            {
                pushState = PushRegState.Success;
                Logger7.warn(logTag, "END RegPush Success, So Heartbeat Once");
                // The value is read before the flag is set, so only the first success in the
                // process sends timing 1.
                Boolean previousOnce = sPushOnceDone;
                synchronized (AbstractBizServant.class)
                {
                    sPushOnceDone = true;
                }
                heartbeat(previousOnce ? (byte) 2 : (byte) 1);
            }
            else
            {
                if (pushState == PushRegState.Success)
                {
                    Logger7.warn(logTag, "push.register failed back when push state is success");
                }
                else
                {
                    pushState = PushRegState.Failed;
                    switch (errCode)
                    {
                        case 1907:
                        case 3020:
                        {
                            return;
                        }
                        default:
                            Logger7.error(logTag, "END RegPush Failed with ret = " + errCode);
                    }
                    if (!handleErrorCode(errCode, new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            retryRegisterPush(false);
                        }
                    }))
                    {
                        retryRegisterPush(false);
                    }
                }
            }
        }
        else
        {
            Logger7.warn(logTag, "push args changed ,register again");
            pushState = PushRegState.NotDone;
            pushRegDeferred = false;
            registerPush(true, pushScene);
        }
    }

    /**
     * Any change forces a new registration with scene 2. The vendor-id setters call this with
     * equal before and after values just to force that.
     */
    private void onPushArgsChanged(boolean prePushEnable, int prePushFlag, boolean curPushEnable, int curPushFlag)
    {
        if (serviceForbidden)
        {
            return;
        }
        Logger7.warn(logTag, "Push Args Changed, From " + prePushEnable + "," + prePushFlag + " → " + curPushEnable + "," + curPushFlag);
        registerPush(true, (short) 2);
    }

    /**
     * Only leaving guest mode registers push; entering guest mode needs no action here.
     */
    private void onGuestModeChanged(boolean preGuestMode, boolean curGuestMode)
    {
        if (serviceForbidden)
        {
            return;
        }
        Logger7.warn(logTag, "GuestMode Changed，From " + preGuestMode + " → " + curGuestMode + " ...");
        if (!curGuestMode)
        {
            registerPush(true, (short) 2);
        }
    }

    /**
     * Sends an empty list through the push path, which may still dispatch cached pushes. It runs
     * at most once every 1800000 ms (30 minutes).
     */
    private void periodicHeartbeat()
    {
        long delta = System.currentTimeMillis() - lastHeartbeatTime;
        if (delta >= 1800000L)
        {
            lastHeartbeatTime = System.currentTimeMillis();
            receivePushes(Collections.<STMsg>emptyList(), (byte) 1);
        }
    }

    /**
     * Counts cached pushes received more than 5 minutes (300000 ms) ago and reports the count only
     * when it is above zero.
     */
    private void reportStalePushes(PushMessage[] pushs)
    {
        int count = 0;
        long stale = System.currentTimeMillis();
        for (PushMessage push : pushs)
        {
            if (stale - push.getReceiveTime() > 5 * 60 * 1000)
            {
                count++;
            }
        }
        if (count > 0)
        {
            ReportManager.getInstance().report("wns.push.cache", uin, 0, count,
                    false);
        }
    }

    private void reportExpiredPushes(int count)
    {
        Logger7.info(logTag, "has " + count + "expired push");
        ReportManager.getInstance()
                .report("wns.push.cache.expire", uin, 0, count, false);
    }

    public boolean receivePushes(List<STMsg> stMsgs, byte flag)
    {
        return dispatchPushes(stMsgs, flag);
    }

    /**
     * Each pair gives the data and the add time of one message. A null list becomes an empty one,
     * which can still dispatch cached pushes.
     */
    public boolean receivePushPairs(List<Pair<byte[], Long>> msgInfos, byte flag)
    {
        List<STMsg> sts = new ArrayList<STMsg>(msgInfos == null ? 0 : msgInfos.size());
        if (msgInfos != null)
        {
            for (Pair<byte[], Long> info : msgInfos)
            {
                STMsg st = new STMsg();
                st.setData(info.first);
                st.setAddTime(info.second);
                sts.add(st);
            }
        }
        return dispatchPushes(sts, flag);
    }

    /**
     * Rejects everything when forbidden or in guest mode, reporting only when pushes were lost.
     * When caching is on, it removes stored pushes older than the configured number of days,
     * dispatches the rest first, then adds new pushes not already cached (matched by add time and
     * flag) and stores the new cacheable ones. It returns true only if at least one push was sent
     * to the main process.
     */
    public boolean dispatchPushes(List<STMsg> stMsgs, byte flag)
    {
        int oriCount = stMsgs == null ? 0 : stMsgs.size();
        Logger7.info(logTag, "recv " + oriCount + " pushes from " + flag);
        if (serviceForbidden)
        {
            Logger7.info(logTag,"assert true");
            if (oriCount > 0)
            {
                ReportManager.getInstance().report("wns.push.fail", uin, 614, 0);
            }
            return false;
        }
        if (isGuestMode())
        {
            Logger7.info(logTag, "guest mode donot send push to main proc");
            if (oriCount > 0)
            {
                ReportManager.getInstance().report("wns.push.fail", uin, 613, 0);
            }
            return false;
        }
        List<PushMessage> filtered = new ArrayList<>();
        boolean ispushcache = ConfigManager.getInstance().getLong("IsSdkCachePush", 0L) == 1;
        PushMessage[] dispatchedPushs = null;
        if (ispushcache)
        {
            long dur = ConfigManager.getInstance().getLong("SdkCachePushDuration", 7L);
            // Example: with the default of 7 days the cutoff is now minus 604800000 ms.
            long stale = System.currentTimeMillis() - dur * 24 * 3600 * 1000;
            int rows = TicketManager.getInstance().deleteIpInfosBefore(uin, stale);
            if (rows > 0)
            {
                Logger7.info(logTag, "expiredRows=" + rows);
                reportExpiredPushes(rows);
            }
            dispatchedPushs = TicketManager.getInstance().getIpInfos(uin, stale);
        }
        else
        {
            Logger7.info(logTag,"sdk cache push closed");
        }

        if (dispatchedPushs != null && dispatchedPushs.length > 0)
        {
            Logger7.info(logTag, "adding cached push count=" + dispatchedPushs.length);
            reportStalePushes(dispatchedPushs);
            for (int i = 0; i < dispatchedPushs.length; i++)
            {
                filtered.add(dispatchedPushs[i]);
            }
        }
        for (int i = 0; i < oriCount; i++)
        {
            PushMessage push = PushMessage.create();
            push.setData(stMsgs.get(i).getData());
            push.setAddTime(stMsgs.get(i).getAddTime());
            push.setFlag(stMsgs.get(i).getFlag());
            push.setSource(flag);
            boolean newPush = true;
            // Uncacheable pushes skip the duplicate check, so they are always forwarded and never
            // stored.
            if (!PushUtil.isUncacheable(push))
            {
                if (dispatchedPushs != null && dispatchedPushs.length > 0)
                {
                    for (PushMessage cached : dispatchedPushs)
                    {
                        if (cached == null)
                        {
                            continue;
                        }
                        if (cached.getAddTime() == push.getAddTime() && cached.getFlag() == push.getFlag())
                        {
                            newPush = false;
                            break;
                        }
                    }
                }
            }

            if (newPush)
            {
                filtered.add(push);
            }

            if (ispushcache && !PushUtil.isUncacheable(push))
            {
                if (newPush)
                {
                    TicketManager.getInstance().insertIpInfo(uin, push, flag);
                }
                else
                {
                    Logger7.info(logTag, "push already exist in db ,addtime=" + push.getAddTime());
                }
            }
        }
        PushMessage[] dispatchs = filtered.toArray(new PushMessage[0]);
        if (dispatchs.length < 1)
        {
            Logger7.info(logTag, "there's no push to main proc");
            return false;
        }
        Logger7.info(logTag, "sending " + dispatchs.length + " pushes to main proc");
        WnsNotify.notifyPushes(dispatchs, uin);

        // The counter and broadcast use the incoming count, including duplicates that were not
        // forwarded, and skip cached-only dispatches.
        if (oriCount > 0)
        {
            // 累加新推送计数
            if (Global.isRedDotCountEnabled())
            {
                int count = OptionsPreferences.getInt("push_count_new", 0);
                count += oriCount;
                OptionsPreferences.putInt("push_count_new", count).commit();
            }

            Logger7.info(logTag, "recv new push,sending broadcast " + Const.Broadcast.ACTION_NEW_PUSH);

            // 收到推送，发送本地广播
            Intent intent = new Intent(Const.Broadcast.ACTION_NEW_PUSH);
            intent.putExtra("param_uin", uin);
            intent.putExtra("param_push_count", oriCount);
            LocalBroadcastManager.getInstance(Global.getContext()).sendBroadcast(intent);

        }
        return true;
    }

    @Override
    public String toString()
    {
        // Writes the five-field record that isValidRecord checks and that recover reads back. The
        // last field is the type, written here as -1.
        return account + ";" + guestMode + ";" + pushEnable + ";" + pushFlag + ";" + -1;
    }

    /**
     * Accepts a record with at least five semicolon fields and a first field that is neither blank
     * nor "null". The type field is not checked.
     */
    public static boolean isValidRecord(String raw)
    {
        boolean ok = false;

        if (raw == null)
        {
            return ok;
        }

        String[] fields = raw.split(";");
        if (fields == null || fields.length < 5)
        {
            return ok;
        }

        String account = fields[0];
        if (account.trim().length() < 1 || "null".equalsIgnoreCase(account))
        {
            return ok;
        }

        return true;
    }

    /**
     * Picks the subclass from the last field of the record. Any other type value, or an error
     * while parsing or building, gives null.
     */
    public static AbstractBizServant recover(AppConfig2 appConfig, String raw)
    {
        try
        {
            String[] fields = raw.split(";");
            int type = Integer.valueOf(fields[fields.length - 1].trim());
            switch (type)
            {
                case 0:
                case 4:
                {
                    return new VKeyServant(appConfig, fields);
                }
                case 1:
                case 3:
                case 7:
                case 8:
                    {
                        return new B2LoginServant(appConfig, fields);
                    }
                case 2:
                {
                    return new DefaultRadioServant(appConfig, fields);
                }
            }
        }
        catch (Exception ex)
        {
            Logger7.info("AbstractBizServant", "BizServant Recovery Failed", ex);
        }
        return null;
    }

    /**
     * Same type mapping as recover, but built from a plain account and guest flag. Type 2 ignores
     * the account.
     */
    public static AbstractBizServant recoverFromType(AppConfig2 appConfig, String account, boolean guestMode, int type)
    {
        try
        {
            switch (type)
            {
                case 0:
                case 4:
                {
                    return new VKeyServant(appConfig, account, guestMode);
                }
                case 1:
                case 3:
                case 7:
                case 8:
                {
                    return new B2LoginServant(appConfig, account, guestMode);
                }
                case 2:
                {
                    return new DefaultRadioServant(appConfig, false);
                }
            }
        }
        catch (Exception ex)
        {
            Logger7.info("AbstractBizServant", "BizServant Recovery Failed", ex);
        }
        return null;

    }

    /**
     * Also accepts type 9 for the B2 login servant and passes the push arguments through. Type 2
     * receives only the push-enabled flag.
     */
    public static AbstractBizServant recoverWithProtection(AppConfig2 appConfig, String aid, boolean guestMode, boolean pushEnable, int pushFlag, int type)
    {
        try
        {
            switch (type)
            {
                case 0:
                case 4:
                {
                    return new VKeyServant(appConfig, aid, guestMode, pushEnable, pushFlag);
                }
                case 1:
                case 3:
                case 7:
                case 8:
                case 9:
                    {
                        return new B2LoginServant(appConfig, aid, guestMode, pushEnable, pushFlag);
                    }
                case 2:
                {
                    return new DefaultRadioServant(appConfig, pushEnable);
                }
            }
        }
        catch (Exception ex)
        {
            Logger7.info("AbstractBizServant", "BizServant Recovery Failed", ex);
        }
        return null;
    }

    /**
     * Reads account, guest, push flag and push mode from the first four fields. The first vendor
     * id is read only with more than five fields and the second only with more than six, so a
     * plain five-field record leaves both unset. An account of "null" leaves the instance
     * unchanged, and parse errors are logged and swallowed.
     */
    public void restoreFromFields(String[] fields)
    {
        try
        {
            String account = fields[0];
            boolean guest = Boolean.valueOf(fields[1]);
            boolean push = Boolean.valueOf(fields[2]);
            int pushFlag = Integer.valueOf(fields[3]);
            if (fields.length > 5)
            {
                xiaomiId = fields[4];
            }
            if (fields.length > 6)
            {
                huaweiId = fields[5];
            }
            if ("null".equals(account))
            {
                Logger7.error(logTag, "BizServant Recovery Failed : Account = " + account);
            }
            else
            {
                setAccount(account);
                setGuestMode(guest);
                pushEnable = push;
                this.pushFlag = pushFlag;
            }
        }
        catch (Exception ex)
        {
            Logger7.info(logTag, "BizServant Recovery Failed", ex);
        }
    }

    public AppConfig2 getConnection()
    {
        return connection;
    }

    public void setConnection(AppConfig2 connection)
    {
        this.connection = connection;
    }

    public String getAccount()
    {
        return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public boolean isGuestMode()
    {
        return guestMode;
    }

    /**
     * Compares before and after values so the change hook fires only on a real transition.
     */
    public void setGuestMode(boolean guestMode)
    {
        boolean preGuestMode = isGuestMode();
        this.guestMode = guestMode;
        boolean curGuestMode = isGuestMode();
        if (preGuestMode != curGuestMode)
        {
            onGuestModeChanged(preGuestMode, isGuestMode());
        }
    }

    public boolean isPushEnable()
    {
        return pushEnable;
    }

    public int getPushFlag()
    {
        return pushFlag;
    }

    /**
     * Ignored for guests. The swap and the change check happen under the instance lock, and only a
     * real change forces a scene-2 registration.
     */
    public void setPushArgs(boolean push, int flag)
    {
        synchronized (this)
        {
            if (isGuestMode())
            {
                {
                    Logger7.warn(logTag, "Guest DON'T Support PushArgs Change From Now On :(");
                    return;
                }
            }
            boolean preEnable = pushEnable;
            int preFlag = pushFlag;
            pushEnable = push;
            pushFlag = flag;
            if (preEnable != pushEnable || preFlag != pushFlag)
            {
                onPushArgsChanged(preEnable, preFlag, pushEnable, pushFlag);
            }
        }
    }

    /**
     * Always forces a new registration, even if the id did not change.
     */
    public void setXiaomiId(String id)
    {
        xiaomiId = id;
        onPushArgsChanged(pushEnable, pushFlag, pushEnable, pushFlag);
    }

    public void setOppoId(String oppoId)
    {
        this.oppoId = oppoId;
        onPushArgsChanged(pushEnable, pushFlag, pushEnable, pushFlag);
    }

    public void setHuaweiId(String huaweiId)
    {
        this.huaweiId = huaweiId;
        onPushArgsChanged(pushEnable, pushFlag, pushEnable, pushFlag);
    }

    public void setVivoId(String vivoId)
    {
        this.vivoId = vivoId;
        onPushArgsChanged(pushEnable, pushFlag, pushEnable, pushFlag);
    }

    public long getUin()
    {
        return uin;
    }

    /**
     * Also switches the log tag to include the uin and passes the uin to the host's error log on a
     * background executor.
     */
    public void setUin(final long uin)
    {
        this.uin = uin;
        logTag = "Biz." + getUin();
        ExecutorHolder.getExecutor().execute(new Runnable()
        {
            @Override
            public void run()
            {
                Global.getHostInterface().logError(String.valueOf(uin));
            }
        });
    }

    public boolean isAccountProtection()
    {
        return accountProtection;
    }

    public void setAccountProtection(boolean accountProtection)
    {
        this.accountProtection = accountProtection;
    }

    /**
     * Default hook: returning false makes sendRequest run ensureSession before each send.
     */
    public boolean isDeferredLogin()
    {
        return false;
    }

    /**
     * Default hook: when false, registerPush logs and returns without registering.
     */
    protected boolean canRegisterPush()
    {
        return true;
    }

    protected abstract void onServiceError(final int error);

    /**
     * Copies and clears the set under its lock, then removes each runnable from the handler. A
     * task already dequeued still finds itself missing from the set and does nothing.
     */
    public void cancelPendingPushes()
    {
        Set<Runnable> copy;
        synchronized (pushTasks)
        {
            copy = new HashSet<>(pushTasks);
            pushTasks.clear();
        }
        for(Runnable r: copy)
        {
            invoker.getHandler().removeCallbacks(r);
        }
    }

    /**
     * apk运行时长
     */
    private void saveLifetime()
    {
        // Adds the whole seconds since lifetimeStart to the stored total. Example: 90500 ms
        // elapsed adds 90 seconds.
        int tmpLifetime = OptionsPreferences.getInt(DAEMON_LIFETIME, 0) + (int)((SystemClock.elapsedRealtime() - lifetimeStart) / 1000);
        OptionsPreferences.putInt(DAEMON_LIFETIME, tmpLifetime);
        OptionsPreferences.commit();
        lifetimeStart = SystemClock.elapsedRealtime();
    }

    /**
     * 如果lifetime超过1天，则直接上报
     */
    private void reportLifetimeIfLong()
    {
        int lifetime = OptionsPreferences.getInt(DAEMON_LIFETIME, 0);
        // 86400 seconds, one day.
        if(lifetime >= 24*60*60)
        {
            Logger7.info(logTag,"lifetime bigger than 24 hours, report now ");
            reportLifetime();
        }
    }

    /**
     * The report itself runs on the invoker thread through handlerCallback.
     */
    public void sendStartMessage()
    {
        invoker.getHandler().obtainMessage(MSG_START).sendToTarget();
    }

    /**
     * Sends a statistic for the current start source and flushes it at once.
     */
    private void reportStart()
    {
        int startSource = AppConfig2.instance.getStartSource();
        Statistic statistic = ReportManager.getInstance().newStatistic();
        statistic.setValue(10, "wns.start.source");
        statistic.setValue(9, uin);
        statistic.setValue(12, 0);
        statistic.setValue(11, startSource);
        ReportManager.getInstance().addStatistic(statistic);
        ReportManager.getInstance().flush();
        ReportManager.getInstance().deliver();
        Logger7.info(logTag,"start service  scene = "+startSource);
    }

    /**
     * 上报lifetime
     */
    private void reportLifetime()
    {
        int lifetime = OptionsPreferences.getInt(DAEMON_LIFETIME, 0);
        // The start source saved last time is the one reported with the stored lifetime, and the
        // current source is saved for the next report.
        int startSource = OptionsPreferences.getInt(START_SOURCE, AppConfig2.instance.getStartSource());
        OptionsPreferences.putInt(START_SOURCE, AppConfig2.instance.getStartSource());
        OptionsPreferences.commit();
        if(lifetime > 0)
        {
            String name;
            int type;
            // The statistic name and proxy type depend on whether the daemon service is running: 4
            // when it is, 5 when it is not.
            if(EmptyService.isDaemonRunning())
            {
                name = "wns.start.lifetime";
                type = 4;
            }
            else
            {
                name = "wns.start.lifetime.nodaemon";
                type = 5;
            }

            Statistic statistic = ReportManager.getInstance().newStatistic();
            statistic.setValue(10, name);
            statistic.setValue(9, uin);
            statistic.setValue(12, lifetime);
            statistic.setValue(11, startSource);
            ReportManager.getInstance().addStatistic(statistic);
            ReportManager.getInstance().flush();
            ReportManager.getInstance().deliver();
            // The stored total is removed after reporting, so the same seconds are not reported
            // twice.
            OptionsPreferences.remove(DAEMON_LIFETIME);
            OptionsPreferences.commit();
            StatisticProxy.getInstance().report(type, "lifetime", lifetime);
        }
        Logger7.info(logTag,"wns lifetime = "+lifetime+ "sec, start src = "+startSource);
    }
}
