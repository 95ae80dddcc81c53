/*
 * Hosts the client side of a remote ticket service: it starts and binds the service, keeps the
 * binder, rebinds after a disconnect, and forwards requests and queries to it. Each asynchronous
 * request becomes a PendingRequest. Its timeout is armed on the timeout thread, the call runs on
 * the invoker thread through RemoteCall, and responses come back through onPush onto the callback
 * thread. getService blocks the invoker thread in a bind-and-wait loop until onServiceConnected
 * sets the binder and notifies bindLock. Events the service sends to the notifier thread's
 * messenger pass through dispatchMessage first, and anything it leaves unhandled goes to the
 * Observable observers.
 */
package com.tencent.wns.client;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.base.os.Native;
import com.tencent.base.util.CaseInsensitiveHashMap;
import com.tencent.wns.config.Operator;
import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.Client;
import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.ipc.RemoteData;

import zalrenix.Global;
import zalrenix.CostLogger;
import zalrenix.HandlerInvoker;
import zalrenix.ThrowableFactory;
import zalrenix.FirstRunChecker;
import zalrenix.ReportManager;
import zalrenix.Statistic;
import zalrenix.AccountManager3;
import zalrenix.DebugLogger;
import zalrenix.WnsObserver;
import zalrenix.ConfigTable;
import zalrenix.OptionsPreferences;
import zalrenix.IPushCallback;
import zalrenix.TicketService;
import zalrenix.RemoteCallbacks;
import zalrenix.Logger8;
import zalrenix.ShutdownHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Random;
import java.util.Set;

/**
 * The host is its own ServiceConnection, passed as `this` to bind and unbind, so the Android
 * framework calls onServiceConnected and onServiceDisconnected on it.
 */
public class WnsServiceHost extends Observable implements ServiceConnection {
    /**
     * Its messenger is handed to the service in onServiceConnected, so service events arrive on
     * this thread and reach notifierCallback.
     */
    private HandlerInvoker notifierThread;
    /**
     * postInvoke queues every remote call here, so calls run one at a time in post order, and a
     * long bind wait inside getService delays every later call.
     */
    private HandlerInvoker invokerThread;
    /**
     * Holds request timeouts (posted with the request as token), callback watchdogs and the
     * reconnect task queued by onServiceDisconnected.
     */
    private HandlerInvoker timeoutThread;
    /**
     * onPush posts every business callback here, so callbacks run one after another and never on a
     * binder thread.
     */
    private HandlerInvoker callbackThread;
    /**
     * Tracks requests that have a callback until they finish; every access synchronizes on the set
     * itself.
     */
    private HashSet<PendingRequest> pendingRequests;

    private Client client;
    /**
     * Null means not connected. onServiceConnected sets it, and stopAndUnbindService clears it.
     */
    private volatile TicketService service;
    /**
     * MIN_VALUE means runTask has not yet reported a process id. killService passes this value
     * straight to killProcess.
     */
    private volatile int servicePid = Integer.MIN_VALUE;

    /**
     * Set after a successful bind and cleared on connect or stop, so a second bindService2 call
     * does not bind again while a bind is outstanding.
     */
    private volatile boolean connecting = false;

    /**
     * getService waits on this lock for up to 20 s per bind attempt, and onServiceConnected wakes
     * it with notifyAll.
     */
    private volatile Object bindLock = new Object();
    /**
     * Cleared by stopServiceByUser and set again by bindService2. When false,
     * onServiceDisconnected does not schedule a reconnect.
     */
    private volatile boolean keepAlive = true;
    /**
     * Returning false from a Handler.Callback still lets the Handler's own handleMessage run after
     * it.
     */
    private Handler.Callback notifierCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message paramMessage) {
            if (!dispatchMessage(paramMessage)) {
                // 未处理的消息交给观察者
                setChanged();
                notifyObservers(paramMessage);
            }
            return false;
        }
    };

    /**
     * Runnables posted to this thread run through their own callback and never reach this
     * Callback, so returning false has no effect on them.
     */
    private Handler.Callback invokerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message paramMessage) {
            return false;
        }
    };

    private Handler.Callback timeoutCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message paramMessage) {
            return false;
        }
    };

    private Handler.Callback callbackCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message paramMessage) {
            return false;
        }
    };

    /**
     * Start time in ms of the business callback currently running, or 0 when none runs. A
     * BizCallbackGuard compares this with the value it captured.
     */
    private volatile long bizCallbackGuard = 0;

    /**
     * Sent in the start intent as "onStartCommandReturn". It stays 0 unless something assigns it.
     */
    private int startCommandFlags;
    /**
     * Static, so the sampled bind-failure record in getService is written at most once every two
     * hours across all instances.
     */
    private static long lastGuardTime = 0L;

    /**
     * Built by setCustomizeServer and sent to the service by pushServerInfo after each successful
     * connect.
     */
    protected CustomizeServer customizeServer;

    /**
     * Counts disconnects since the last request execute. A reconnect is tried only while the count
     * is below 3.
     */
    private volatile int disconnectCount = 0;
    private String debugIp = null;
    private String debugIpKey = "wns.debug.ip";

    /**
     * Null means not set. Otherwise onServiceConnected sends String.valueOf of this flag under
     * "idle.timespan" after each connect.
     */
    protected Boolean background = null;

    private ConfigTable config = new ConfigTable();

    /**
     * Starting per-round bind budget for getService. Both bounds are reloaded from
     * OptionsPreferences inside getService after the round budget has been read, so a stored value
     * takes effect from the next call.
     */
    private long bindWaitTimeMin = 20 * 1000;
    private long bindWaitTimeMax = 60 * 1000;
    /**
     * Posts the delayed restart hint to the main thread when getService gives up.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * When set, sendRequest attaches it to the login arguments. sendRequestWithResult does not.
     */
    private ArrayList<String> filterList = null;



    /**
     * Registered as an observer in the constructor. Only onExtraMap does any work; every other
     * event is ignored.
     */
    private class WnsObserver2 extends WnsObserver {

        @Override
        public void onCode(int paramInt) {
        }

        @Override
        public void onIntString(int paramInt, String paramString) {
        }

        @Override
        public void onIntPair(int paramInt1, int paramInt2) {
        }

        @Override
        public void onIntLong(int paramInt, long paramLong) {
        }

        @Override
        public void onLong(long paramLong) {
        }

        @Override
        public void onLongInt(long paramLong, int paramInt) {
        }

        @Override
        public void onStringInt(String paramString, int paramInt) {
        }

        @Override
        public void onLongIntString(long paramLong, int paramInt, String paramString) {
        }

        @Override
        public void onIntStrings(int paramInt, String paramString1, String paramString2) {
        }

        @Override
        public void onOtherEvent(Message paramMessage) {
        }

        @Override
        public void onExtraMap(Map<String, Map<String, Object>> paramMap) {
            // The incoming map goes through CaseInsensitiveHashMap.transform before config loads
            // it.
            Map<String, Map<String, Object>> m = CaseInsensitiveHashMap.transform(paramMap);
            config.load(m);
            // Stores the bind wait bounds (20 s and 60 s when absent) so getService can read them
            // later through OptionsPreferences. The commit makes the writes persist.
            OptionsPreferences.putLong("BindWaitTimeMin", config.getLong("BindWaitTimeMin", 20 * 1000L));
            OptionsPreferences.putLong("BindWaitTimeMax", config.getLong("BindWaitTimeMax", 60 * 1000L));
            OptionsPreferences.commit();
        }

        @Override
        public void onReset() {
        }

    }

    WnsObserver listener = new WnsObserver2();

    /**
     * One request is both the binder callback stub the service calls with responses and the
     * Runnable that delivers a failure. The sending flag means "finished": once it is true, no
     * further response or failure reaches the callback.
     */
    public class PendingRequest extends IPushCallback.Stub implements java.lang.Runnable {

        private RemoteData remoteData;
        private RemoteCallbacks.RemoteCallback callback;
        private int requestType;

        /**
         * Default 150 s. addPendingRequest arms the timeout only when the value is above 1 ms.
         */
        private long timeoutMillis = 150 * 1000;
        protected volatile boolean sending = false;
        /**
         * True only after startTask has returned. runExpiredRequests fails only requests in that
         * state when the connection drops.
         */
        protected volatile boolean done = false;

        /**
         * Passed to onFailure. runPendingRequests and runExpiredRequests overwrite it before
         * calling run.
         */
        public int errorCode = 528;

        public PendingRequest(int requestType, RemoteData args, RemoteCallbacks.RemoteCallback callback) {
            this(requestType, args, callback, 150 * 1000);
        }

        public PendingRequest(int requestType, RemoteData args, RemoteCallbacks.RemoteCallback callback, long timeoutMillis) {
            setRequestType(requestType);
            setRemoteData(args);
            setCallback(callback);
            setTimeout(timeoutMillis);

            setSending(false);
        }

        /**
         * Registers the request, which arms its timeout, before posting the call. A request whose
         * service never binds therefore still fails when its time runs out.
         */
        public void execute() {
            // A new request resets the count, so automatic reconnects after a later disconnect get
            // a fresh budget of two tries.
            disconnectCount = 0;

            // A request without a callback is never tracked and gets no timeout.
            if (callback != null) {
                addPendingRequest(this);
            }

            postInvoke(new RemoteCall() {
                @Override
                public void invokeRemote() throws RemoteException {
                    // Skips a request that already finished while it waited in the invoker queue,
                    // for example one that timed out.
                    if (!isSending()) {
                        TicketService binder = getService();
                        if (binder != null) {
                            // done stays false if startTask throws, so a request interrupted
                            // mid-call is not treated as sent by runExpiredRequests.
                            setDone(false);
                            binder.startTask(PendingRequest.this.requestType, getRemoteData().toBundle(), PendingRequest.this);
                            setDone(true);
                        } else {
                            // No binder after the wait: the armed timeout is cancelled and the
                            // failure is delivered right away with the current errorCode (528
                            // unless it was changed).
                            timeoutThread.getHandler().removeCallbacks(PendingRequest.this, PendingRequest.this);
                            PendingRequest.this.run();
                        }
                    }
                }
            });
        }

        /**
         * Called on a binder thread. The work is moved to callbackThread so business code runs
         * serially and under the watchdog.
         */
        @Override
        public void onPush(final Bundle extras) throws RemoteException {

            callbackThread.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    // The timestamp doubles as the guard token: the watchdog reports only if this
                    // same value is still set 10 s later.
                    bizCallbackGuard = System.currentTimeMillis();
                    DebugLogger.error("WnsClient", "bizcallback begin, guard = " + bizCallbackGuard
                            + ", args = " + String.valueOf(remoteData));
                    BizCallbackGuard guard = new BizCallbackGuard(bizCallbackGuard);
                    guard.start();
                    try {
                        RemoteCallbacks.RemoteCallback callback = PendingRequest.this.callback;
                        synchronized (PendingRequest.this) {
                            // A callback that returns true finishes the request, which removes it
                            // and cancels its timeout. A callback that returns false leaves it
                            // pending for more pushes, and its timeout stays armed.
                            if (callback != null && !isSending()) {
                                boolean res = callback.onResponse(remoteData, extras);
                                if (res) {
                                    setSending(res);
                                }
                            }
                        }
                    } catch (Exception e) {
                        DebugLogger.error("Binder", "Remote Exception Protection : ", e);
                    }
                    guard.stop();
                    DebugLogger.error("WnsClient", "bizcallback end, guard = " + bizCallbackGuard
                            + ",cost(ms) = " + (System.currentTimeMillis() - bizCallbackGuard));

                    // Resetting to 0 marks the callback thread idle, so a guard that fires late
                    // sees a mismatch and does nothing.
                    bizCallbackGuard = 0;
                }
            });
        }

        /**
         * Failure path, used for timeouts, a missing binder and bulk failures. It shares the
         * request's monitor with onPush, so whichever sets sending first wins and the other
         * delivers nothing.
         */
        @Override
        public void run() {
            RemoteCallbacks.RemoteCallback callback = this.callback;
            synchronized (this) {
                if (callback != null && !isSending()) {
                    setSending(true);
                    callback.onFailure(remoteData, errorCode);
                }
            }
        }

        public final RemoteData getRemoteData() {
            return remoteData;
        }

        public final void setRemoteData(RemoteData args) {
            this.remoteData = args;
        }

        public final void setCallback(RemoteCallbacks.RemoteCallback callback) {
            this.callback = callback;
        }

        public final void setRequestType(int requestType) {
            this.requestType = requestType;
        }

        public void setTimeout(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }

        public long getTimeout() {
            return timeoutMillis;
        }

        private boolean isSending() {
            synchronized (this) {
                return sending;
            }
        }

        /**
         * Called while the caller may already hold the request's monitor. That works because Java
         * monitors are reentrant. On the switch to true the request also leaves the pending set.
         */
        private void setSending(boolean sending) {
            if (this.sending != sending) {
                synchronized (this) {
                    this.sending = sending;
                }

                if (sending) {
                    removePendingRequest(this);
                }
            }
        }

        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
        }
    }

    /**
     * Leaves the worker threads, the pending set and the client unset.
     */
    protected WnsServiceHost() {
    }

    /**
     * Creation is expected in the main process. From any other named process it logs an error with
     * a created throwable, so the log carries a stack, and then continues anyway.
     */
    public WnsServiceHost(Client client) {
        long time = System.currentTimeMillis();

        if (!TextUtils.isEmpty(FirstRunChecker.getProcessName(zalrenix.Global.getContext()))
                && !FirstRunChecker.isMainProcess(zalrenix.Global.getContext())) {
            DebugLogger.error("WnsClient", "",
                    ThrowableFactory.create(
                            "call this from main proc!,curr proc name is "
                                    + FirstRunChecker.getProcessName(zalrenix.Global
                                            .getContext())));
        }

        setClient(client);

        // The notifier thread runs at background priority. The invoker, timeout and callback
        // threads use default priority.
        notifierThread = new HandlerInvoker("Tencent_Wns.Event.Notifier", true, Process.THREAD_PRIORITY_BACKGROUND, notifierCallback);
        invokerThread = new HandlerInvoker("Tencent_Wns.Service.Invoker", true, Process.THREAD_PRIORITY_DEFAULT, invokerCallback);
        timeoutThread = new HandlerInvoker("Tencent_Wns.Timeout.Monitor", true, Process.THREAD_PRIORITY_DEFAULT, timeoutCallback);
        callbackThread = new HandlerInvoker("Tencent_Wns.Service.callback", true, Process.THREAD_PRIORITY_DEFAULT, callbackCallback);

        pendingRequests = new HashSet<PendingRequest>();

        addObserver(listener);
        CostLogger.log("WnsServiceHost init cost=" + (System.currentTimeMillis() - time));
    }

    /**
     * Handles what == 12 by reporting arg1 as a received push and returns true. Any other message
     * returns false and goes on to the observers.
     */
    protected boolean dispatchMessage(Message message) {
        boolean paramBoolean = false;
        switch (message.what) {
            case 12:
                paramBoolean = true;
                ReportManager.getInstance().onPushReceived(message.arg1);
                break;
        }
        return paramBoolean;
    }

    /**
     * Starts the service explicitly before binding. Under Android rules a started service keeps
     * running after unbinding until stopService is called. Failures are only logged.
     */
    private void prepareService() {
        try {
            Intent intent = new Intent();
            intent.putExtra("start_source", 0);
            intent.putExtra("onStartCommandReturn", this.startCommandFlags);
            intent.setComponent(new ComponentName(Global.getContext(),
                    "com.tencent.wns.service.WnsMain"));
            ComponentName localComponentName = Global.startService(intent);
            DebugLogger.warn("WnsClient",
                    "Service Prepared as <" + localComponentName + "> with flag = " + intent.getFlags());
        } catch (Exception localException) {
            DebugLogger.error("WnsClient", "initService failed", localException);
        }
    }

    /**
     * Each constant's label is used only in the start and stop log lines.
     */
    enum Reason {
        UserCall("用户调用"),
        Restart("断开后重连"),
        Disconnect("服务主动断开"),
        ClientError("发生错误断开"),
        RemoteDead("服务挂了"),
        SystemFatal("服务启动失败");

        private String reason;

        Reason(final String reason) {
            this.reason = reason;
        }

        @Override
        public String toString() {
            return this.reason;
        }
    }

    /**
     * A DeadObjectException tears the connection down and runs the same call again, whose
     * getService then rebinds. Any other RemoteException is logged and the call is dropped.
     */
    public abstract class RemoteCall implements java.lang.Runnable {
        protected RemoteCall() {
        }

        @Override
        public void run() {
            try {
                invokeRemote();
            } catch (DeadObjectException deadException) {
                stopServiceForReason(Reason.RemoteDead);
                run();
            } catch (RemoteException remoteException) {
                DebugLogger.error("WnsClient", "Remote Code Exception : ", remoteException);
                return;
            }
        }

        public abstract void invokeRemote() throws RemoteException;
    }

    /**
     * Watchdog for a slow business callback. It is posted on timeoutThread with a 10 s delay and
     * reports only if bizCallbackGuard still holds the start time it captured.
     */
    public class BizCallbackGuard implements Runnable {
        private long guardValue = 0;
        private long guardTimeoutMillis = 10 * 1000;

        public BizCallbackGuard(long guard) {
            guardValue = guard;
        }

        @Override
        public void run() {
            if (guardValue == bizCallbackGuard) {
                RuntimeException exception = new RuntimeException("business callback timeout, please check!");
                try {
                    // Copies the callback thread's current stack into the exception, so the report
                    // shows where business code is stuck instead of the timeout thread's own
                    // frames.
                    exception.setStackTrace(callbackThread.getThread().getStackTrace());
                    DebugLogger.error("BizCallbackMonitor", "bizCenter thread blocking, asyncDealGuard = " + guardValue, exception);

                    String log = Log.getStackTraceString(exception);

                    // 上报MM，告警
                    Statistic statistic = ReportManager.getInstance().obtainStatistic();
                    statistic.setValue(9, guardTimeoutMillis);
                    statistic.setValue(10, "wns.callback.monitor");
                    // Elapsed time since the callback started. For example, a callback that
                    // started at T and is still running when the guard fires at T+10 000 gives
                    // about 10 000 ms.
                    statistic.setValue(12, System.currentTimeMillis() - (guardValue));
                    statistic.setValue(11, 0);
                    statistic.setValue(17, log);
                    ReportManager.getInstance().report(statistic);
                    ReportManager.getInstance().flush();
                    ReportManager.getInstance().upload();

                } catch (Throwable e) {
                    DebugLogger.error("WnsClient", "BizCallbackMonitor", e);
                }
            }

        }

        public void start() {
            timeoutThread.getHandler().postDelayed(this, guardTimeoutMillis);
        }

        public void stop() {
            timeoutThread.getHandler().removeCallbacks(this, this);
        }
    }



    public interface StartCallback {
        void onResult(ServiceStartResult paramServiceStartResult);
    }

    /**
     * startServiceWithCallback produces only Success or SystemError.
     */
    public static enum ServiceStartResult {
        Success, SystemError, NativeDownloadFailed, NativeUnzipFailed, NativeLoadFailed;
    }

    /**
     * 开启WNS后台服务
     *
     * @return 是否启动成功
     * @throws Native.NativeException */
    public boolean startService2() throws Native.NativeException {
        // Binds without a result callback. The result says only whether a bind was issued or
        // already in progress, not that the service has connected.
        return startServiceWithCallback(false, null);
    }

    /**
     * Any exception from binding counts as failure. The callback, if given, runs synchronously on
     * the caller's thread before the method returns.
     */
    private boolean startServiceWithCallback(boolean feed, StartCallback callback) {
        boolean res = false;
        long time = System.currentTimeMillis();
        try {
            res = bindService2(Reason.UserCall);
        } catch (Exception e) {
            DebugLogger.error("WnsClient", "startService(Reason.Restart) exception  :", e);
        }

        if (callback != null) {
            ServiceStartResult paramServiceStartResult = res
                    ? ServiceStartResult.Success : ServiceStartResult.SystemError;
            callback.onResult(paramServiceStartResult);
        }

        CostLogger.log("startService  cost=" + (System.currentTimeMillis() - time));
        return res;
    }

    public void logoutAndKill() {
        logout(true);
    }

    public void logout(boolean kill) {
        stopServiceByUser(true, kill);
    }

    /**
     * The logout task (type 6, no callback) is sent only to a live service and is fire-and-forget,
     * with errors swallowed. keepAlive is cleared before stopping, so a later disconnect does not
     * trigger a reconnect.
     */
    public void stopServiceByUser(boolean logout, boolean kill) {
        DebugLogger.error("WnsClient", "Stop Service By User [ Logout = " + logout + ", Kill = " + kill + " ]");
        if (logout) {
            final RemoteData.LogoutArgs data = new RemoteData.LogoutArgs(-1L, null, true, true);
            if (isServiceAlive()) {
                try {
                    service.startTask(6, data.toBundle(), null);
                } catch (Throwable error) {
                }
            }
        }

        keepAlive = false;

        stopServiceForReason(Reason.UserCall);

        if (kill) {
            // Kills the process id recorded by the last successful runTask.
            killService();
        }
    }

    /**
     * Synchronized with connect and stop handling. While a bind is outstanding it returns true
     * without binding again. Otherwise it starts the service, binds, and retries once after 100
     * ms.
     */
    private boolean bindService2(Reason reason) {
        boolean bind = true;

        synchronized (this) {
            DebugLogger.info("WnsClient", "Service START for " + reason);
            if (connecting) {
                DebugLogger.info("WnsClient", "I'm Connecting now, Take it Easy, Man?");
            } else {
                keepAlive = true;

                prepareService();

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(Global.getContext(), "com.tencent.wns.service.WnsMain"));

                bind = Global.bindService(intent, this, Context.BIND_AUTO_CREATE);
                if (!bind) {
                    DebugLogger.warn("WnsClient", "bindService() first time failed!!");
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }

                    bind = Global.bindService(intent, this, Context.BIND_AUTO_CREATE);

                    if (!bind) {
                        DebugLogger.warn("WnsClient", "bindService() second time failed too!!");

                        stopServiceForReason(Reason.SystemFatal);

                        // After two failed binds it calls onServiceConnected itself with a null
                        // binder after 200 ms. That path stops the service again and, whatever
                        // branch it takes, ends by notifying bindLock, so getService waiters wake
                        // before their 20 s wait runs out.
                        new Handler(Global.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DebugLogger.warn("WnsClient",
                                        "bindService() twice failed , then inform the client by called onServiceConnected()");
                                onServiceConnected(new ComponentName(
                                        Global.getContext(),
                                        "com.tencent.wns.service.WnsMain"), null);
                            }
                        }, 200);
                        return false;
                    }
                }

                DebugLogger.warn("WnsClient", "bindService() success!!");
                if (bind) {
                    connecting = true;
                }
            }
            return bind;
        }
    }

    public void killService() {
        DebugLogger.debug("WnsClient", "Service[" + this.servicePid + "] will be Terminated");
        ShutdownHook.beforeKill();
        android.os.Process.killProcess(this.servicePid);
    }

    /**
     * Connect sequence: clear connecting, wrap the binder, ping with isReady, then send the client
     * info, the notifier messenger and the process name through runTask, which returns the service
     * pid. Then restore server info, the background flag and device infos. bindLock is notified at
     * the end even after an exception.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (this) {
            try {
                DebugLogger.debug("WnsClient", "onServiceConnected, service=" + binder);

                if (connecting) {
                    connecting = false;
                }

                service = TicketService.Stub.asInterface(binder);
                {
                    // wrong holds the ping result: true only when a binder exists and isReady
                    // answered true.
                    boolean wrong = service != null ? service.isReady() : false;
                    if (!wrong) {
                        DebugLogger.info("WnsClient", "ping failed");
                        // Stopping here clears service, so isConnected below is false and runTask
                        // is skipped.
                        stopServiceForReason(Reason.ClientError);
                    }
                }

                Bundle extras = new Bundle();

                Client client = getClient();
                extras.putParcelable("ipc.client.info", client);
                extras.putParcelable("ipc.client.notifier", notifierThread.getMessenger());
                extras.putString("ipc.client.proc_name", FirstRunChecker.getProcessName(Global.getContext()));

                if (isConnected()) {
                    servicePid = service.runTask(extras);
                }
                // runTask was skipped or returned MIN_VALUE. On a first connect servicePid is
                // still MIN_VALUE, so this counts as failure.
                if (servicePid == Integer.MIN_VALUE) {
                    DebugLogger.info("WnsClient", "setClientInfo failed");
                    stopServiceForReason(Reason.ClientError);
                } else {
                    if (isServiceAlive()) {
                        pushServerInfo();
                    }
                    if (background != null) {
                        DebugLogger.warn("WnsClient", "Set background => " + background);
                        setExtraParams("idle.timespan", String.valueOf(background));
                    }

                    // The new service process starts empty, so each stored device info is posted
                    // to it again.
                    reapplyDeviceInfos();
                }
            } catch (Exception e) {
                // Any exception here, including a RemoteException, tears the connection down
                // instead of keeping a half-set-up binder.
                DebugLogger.fatal("WnsClient", "", e);

                stopServiceForReason(Reason.ClientError);
            }

            if (service != null) {
                DebugLogger.debug("WnsClient", "onServiceConnected got a binder");
            }

            synchronized (bindLock) {
                bindLock.notifyAll();
            }
        }
    }

    /**
     * Runs under the host's monitor, so it serializes with bindService2 and onServiceConnected.
     * reason is only logged.
     */
    private void stopServiceForReason(Reason reason) {
        synchronized (this) {
            try {
                DebugLogger.info("WnsClient", "Service STOP for " + reason);
                stopAndUnbindService();
            } catch (Exception e) {
                DebugLogger.error("WnsClient", "", e);
            }
        }
    }

    /**
     * Each step has its own try, so a failing unbind does not skip stopping either service
     * component. The binder is cleared last.
     */
    private void stopAndUnbindService() {
        DebugLogger.info("WnsClient", "stopAndUnbindService now");
        connecting = false;
        try {
            Global.unbindService(this);
        } catch (Exception e) {
            DebugLogger.error("WnsClient", "", e);
        }
        try {
            Intent itent = new Intent();
            itent.setComponent(new ComponentName(Global.getContext(), "com.tencent.wns.service.WnsMain"));
            Global.stopService(itent);
        } catch (Exception e) {
            DebugLogger.error("WnsClient", "", e);
        }

        try {
            Intent itent = new Intent();
            itent.setComponent(new ComponentName(Global.getContext(), "com.tencent.wns.export.EmptyService"));
            Global.stopService(itent);
        } catch (Exception e) {
            DebugLogger.error("WnsClient", "", e);
        }
        service = null;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            ++disconnectCount;
            stopServiceForReason(Reason.Disconnect);
            if (keepAlive) {
                timeoutThread.getHandler().postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        runExpiredRequests(528);
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                        if (disconnectCount < 3) {
                            try {
                                bindService2(Reason.Restart);
                            } catch (Exception e) {
                                DebugLogger.error("WnsClient", "startService(Reason.Restart) exception  :", e);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks only that a binder is held. isServiceAlive also pings it.
     */
    public boolean isConnected() {
        return service != null;
    }

    public boolean isServiceAlive() {
        boolean result = false;
        try {
            if (isConnected() && service.isReady()) {
                result = true;
            }
        } catch (Exception e) {
            DebugLogger.error("WnsClient", "Remote Service is Dead", e);
        }
        return result;
    }

    /**
     * Returns at once when bound. Otherwise it loops up to 100 attempts: bind, then wait up to 20
     * s on bindLock (sleep 1 s if the bind is refused, 5 s after an exception). Every bound
     * attempt charges 20 s to the round budget. When the budget is used up, the service is unbound
     * and the budget grows by 20 s. With 20 s and 60 s: rounds of 20, 40 and 60 s, six waits in
     * total, then give up.
     */
    public TicketService getService() {
        if (service == null) {
            int i = 0;
            long time_wait_for_each_try = bindWaitTimeMin;
            long time_start = System.currentTimeMillis();
            bindWaitTimeMin = OptionsPreferences.getLong("BindWaitTimeMin", 20 * 1000L);
            bindWaitTimeMax = OptionsPreferences.getLong("BindWaitTimeMax", 60 * 1000L);
            boolean bound = false;
            int cnt = 100;
            int errCode = 0;
            // 本轮剩余的等待时间，用尽后解绑并延长等待时间
            long time_left = time_wait_for_each_try;
            while (service == null && i++ < cnt) {
                try {
                    if (bound) {
                        time_left -= 20 * 1000;
                        if (time_left <= 0) {
                            // Gives up once the round that just ended had reached the maximum.
                            // errCode 604 on KitKat or newer, 605 otherwise, and a restart hint
                            // goes to the host 10 s later.
                            if (time_wait_for_each_try >= bindWaitTimeMax && bindWaitTimeMax >= bindWaitTimeMin) {
                                DebugLogger.info("WnsClient", "post delay to clean app user data");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    errCode = 604;
                                } else {
                                    errCode = 605;
                                }
                                mainHandler.postDelayed(new Runnable() {
                                    @SuppressLint("NewApi")
                                    @Override
                                    public void run() {
                                        DebugLogger.info("WnsClient", "warn user to restart device");
                                        Global.getHostInterface().logEvent(
                                                "提示",
                                                "异常情况导致应用无法正常启动，请尝试重启手机解决问题");
                                    }
                                }, 10 * 1000);
                                break;
                            }
                            DebugLogger.info("WnsClient", "stop and unbind service ,wait time = " + time_wait_for_each_try);
                            stopAndUnbindService();
                            time_wait_for_each_try += 20 * 1000;
                            time_left = time_wait_for_each_try;
                        }
                    }
                    bound = bindService2(Reason.Restart);
                    if (bound) {
                        synchronized (bindLock) {
                            try {
                                bindLock.wait(20 * 1000);
                            } catch (InterruptedException e) {
                            }
                        }
                    } else {
                        SystemClock.sleep(1000);
                    }

                } catch (Exception e) {
                    DebugLogger.error("WnsClient", "startService(Reason.Restart) exception  ", e);
                    SystemClock.sleep(5000);
                }
            }

            // The report below is sent whenever the call started unbound, even when binding
            // succeeded (errCode 0). The elapsed time is reported in whole seconds.
            time_start = System.currentTimeMillis() - time_start;
            time_start = time_start / 1000;// 单位为秒
            long maxTime = 10 * 1000;
            Map<Long, String> map = getServerInfoMap();
            if (map != null) {
                Set<Map.Entry<Long, String>> set = map.entrySet();
                Iterator<Map.Entry<Long, String>> iter = set.iterator();
                while (iter.hasNext()) {
                    Map.Entry<Long, String> entry = iter.next();
                    // maxTime ends as the key of the last entry the iteration visits. It stays 10
                    // 000 when the map is null (not connected or failed) or empty.
                    maxTime = entry.getKey();
                }
            }

            // 上报MM
            {
                Statistic statistic = ReportManager.getInstance().obtainStatistic();

                statistic.setValue(9, maxTime);

                statistic.setValue(10, "wns.bind.fail");// 失败的接口
                statistic.setValue(12, time_start);
                if (service == null) {
                    // 抽样处理
                    Random r = new Random(System.currentTimeMillis());
                    // Sampling: at most once every two hours and with a chance of 1 in 100 000, a
                    // config key built from the app id, SDK level, maxTime (0 for the default),
                    // errCode and seconds is written.
                    boolean huntFlag = (System.currentTimeMillis() - lastGuardTime >= 2 * 60 * 60 * 1000)
                            && (r.nextInt(100000) == 0);
                    if (huntFlag) {
                        lastGuardTime = System.currentTimeMillis();
                        Global.getHostInterface().putConfig(
                                getClient().getAppId() + "-" + Build.VERSION.SDK_INT
                                        + "-wns.bind.fail-" + (maxTime == 10 * 1000 ? 0 : maxTime)
                                        + "-" + errCode + "-" + time_start, "");
                    }
                }
                statistic.setValue(11, errCode);

                ReportManager.getInstance().report(statistic);

                DebugLogger.warn("WnsClient", "wns.bind.fail report to mm , errCode = " + errCode
                        + ",timecost=" + time_start + " s");
            }
        }
        return service;
    }

    /**
     * Every remote call path goes through here, so calls keep posting order on the invoker thread.
     */
    protected void postInvoke(Runnable runnable) {
        this.invokerThread.getHandler().post(runnable);
    }

    private void addPendingRequest(PendingRequest request) {
        // Uses the request as the token, so removeCallbacks(request, request) cancels exactly this
        // timeout. Example: a 15 s logout fires run() 15 s of uptime after registration.
        if (request.getTimeout() > 1) {
            timeoutThread.getHandler().postAtTime(request, request, SystemClock.uptimeMillis() + request.getTimeout());
        }
        synchronized (pendingRequests) {
            pendingRequests.add(request);
        }
    }

    private void removePendingRequest(PendingRequest request) {
        synchronized (pendingRequests) {
            timeoutThread.getHandler().removeCallbacks(request, request);
            pendingRequests.remove(request);
        }
    }

    /**
     * Snapshots and clears the set under its lock, then fails each request outside the lock on the
     * caller's thread, so no callback runs while the set is locked.
     */
    private void runPendingRequests(int error) {
        Set<PendingRequest> requestList = null;
        synchronized (pendingRequests) {
            requestList = new HashSet<PendingRequest>(pendingRequests);
            pendingRequests.clear();
        }
        if (requestList != null) {
            for (PendingRequest request : requestList) {
                timeoutThread.getHandler().removeCallbacks(request, request);
                request.errorCode = error;
                request.run();
            }
        }
    }

    /**
     * Fails only requests with done set. Requests still waiting on the invoker thread stay pending
     * and will bind again through getService.
     */
    private void runExpiredRequests(int error) {
        Set<PendingRequest> removeList = null;
        synchronized (pendingRequests) {
            removeList = new HashSet<PendingRequest>();

            Iterator<PendingRequest> iterator = pendingRequests.iterator();
            while (iterator.hasNext()) {
                PendingRequest request = iterator.next();
                if (request.isDone()) {
                    removeList.add(request);
                    iterator.remove();
                }
            }
        }
        if (removeList != null) {
            for (PendingRequest request : removeList) {
                timeoutThread.getHandler().removeCallbacks(request, request);
                request.errorCode = error;
                request.run();
            }
        }
    }

    public void sendRequest(RemoteData.LoginArgs request, RemoteCallbacks.LoginCallback callback) {
        if (filterList != null) {
            request.setFilterList(filterList);
        }
        new PendingRequest(1, request, callback).execute();
    }

    /**
     * Same request type 1 as sendRequest, but filterList is not attached.
     */
    public void sendRequestWithResult(RemoteData.LoginArgs request, RemoteCallbacks.LoginResultCallback callback) {
        new PendingRequest(1, request, callback).execute();
    }

    public void sendCommand(RemoteData.CommandArgs args, RemoteCallbacks.CommandCallback callback) {
        new PendingRequest(4, args, callback).execute();
    }

    public void sendTimedRequest(RemoteData.TimedArgs args, RemoteCallbacks.TimedCallback callback) {
        // Local timeout is the request's own timeout plus 90 s. For example, 30 000 ms gives 120
        // 000 ms before run() fails the request.
        new PendingRequest(5, args, callback, args.getTimeout() + 90 * 1000).execute();
    }

    public void sendTimedRequestAlt(RemoteData.TimedArgs args, RemoteCallbacks.TimedCallback callback) {
        new PendingRequest(9, args, callback, args.getTimeout() + 90 * 1000).execute();
    }

    public void sendPush(RemoteData.PushArgs args, RemoteCallbacks.PushCallback callback) {
        new PendingRequest(8, args, callback).execute();
    }

    public void sendLogout(RemoteData.LogoutArgs args, RemoteCallbacks.LogoutCallback callback) {
        DebugLogger.info("WnsClient", "Clear All Pendin' Request For LOGOUT");
        // Fails every tracked request with 583 before the logout is queued.
        runPendingRequests(583);

        // 20 s when the server is synced, 15 s otherwise.
        long timeout = args.isSyncServer() ? (20 * 1000) : (15 * 1000);
        new PendingRequest(6, args, callback, timeout).execute();
    }

    /**
     * Returns null when not connected or on any error. Only a ClassCastException is logged.
     */
    public Map<Long, String> getServerInfoMap() {
        if (isConnected()) {
            try {
                return service.getAll();
            } catch (Throwable e) {
                if (e instanceof ClassCastException) {
                    DebugLogger.error("WnsClient", "Cannot use the Map", e);
                }
            }
        }
        return null;
    }

    public A2Ticket getA2Ticket(String uin) {
        A2Ticket ret = null;
        if (isConnected()) {
            try {
                // The service result is cached even when null and is returned as is. The stored
                // cache is read only when there is no binder or the call threw.
                ret = service.getTicketByName(uin);
                AccountManager3.saveA2Ticket(uin, ret);
                if (ret == null)
                    DebugLogger.warn("WnsClient", "getA2 from wns is null");
                return ret;
            } catch (Throwable e) {
            }
        }
        DebugLogger.warn("WnsClient", "getA2 from db cache");
        ret = AccountManager3.getA2Ticket(uin);

        return ret;
    }

    public B2Ticket getB2Ticket(long uid, int loginType) {
        // A loginType of -1 is rejected before any lookup. Unlike A2, a B2 ticket from the service
        // is not written to the cache here.
        if (loginType == -1) {
            throw new IllegalArgumentException("please use proper loginType , see Const.LoginType for more info");
        }
        B2Ticket ret = null;
        if (isConnected()) {
            try {
                ret = service.getTicketById(uid);
                if (ret == null)
                    DebugLogger.warn("WnsClient", "getB2 from wns is null");
                return ret;
            } catch (Throwable e) {
            }
        }
        DebugLogger.warn("WnsClient", "getB2 from db cache ");
        ret = AccountManager3.getB2Ticket(uid, loginType);
        return ret;
    }

    public B2Ticket getB2TicketByUid(String uid, int loginType) {
        B2Ticket ticket = null;
        try {
            // A uid that does not parse as a long is logged and gives null.
            ticket = getB2Ticket(Long.parseLong(uid), loginType);
        } catch (NumberFormatException e) {
            DebugLogger.error("WnsClient", "getB2Ticket with invalid uid", e);
        }

        return ticket;
    }

    /**
     * Sends the current customizeServer, possibly null, asynchronously. onServiceConnected calls
     * this after each connect.
     */
    public void pushServerInfo() {
        Bundle infos = new Bundle();
        infos.putParcelable("ipc.server.info", customizeServer);
        if (customizeServer != null) {
            DebugLogger.warn("WnsClient", "Set customizeServer =>" + customizeServer);
        }
        setExtraInfos("ipc.server.info", infos);

    }

    /**
     * Asynchronous: CostLogger measures only the posting, not the remote call. The call itself may
     * wait inside getService for a bind.
     */
    public void setExtraInfos(final String key, final Bundle extras) {
        long time = System.currentTimeMillis();
        postInvoke(new RemoteCall() {
            @Override
            public void invokeRemote() throws RemoteException {
                TicketService s = getService();
                if (s != null) {
                    s.putExtras(key, extras);
                }
            }
        });
        CostLogger.log("setExtraInfos cost=" + (System.currentTimeMillis() - time));
    }

    public void setExtraParams(final String key, final String value) {
        long time = System.currentTimeMillis();
        postInvoke(new RemoteCall() {
            @Override
            public void invokeRemote() throws RemoteException {
                TicketService s = getService();
                if (s != null) {
                    s.putValue(key, value);
                }
            }
        });
        CostLogger.log("setExtraParams cost=" + (System.currentTimeMillis() - time));
    }

    public void setDeviceInfo(final String key, final String value) {
        // Recorded before posting, so reapplyDeviceInfos can send the value again to a restarted
        // service. A later value for the same key replaces the earlier one.
        extraParams.put(key, value);
        postInvoke(new RemoteCall() {
            @Override
            public void invokeRemote() throws RemoteException {
                TicketService s = getService();
                if (s != null) {
                    s.putTriple("extra.deviceinfos", key, value);
                }
            }
        });
    }

    public void clearServiceCache() {
        postInvoke(new RemoteCall() {
            @Override
            public void invokeRemote() throws RemoteException {
                TicketService s = getService();
                if (s != null) {
                    s.clearAll();
                }
            }
        });
    }

    /**
     * Latest device info per key, resent after every connect.
     */
    private Map<String, String> extraParams = new HashMap<String, String>();

    private void reapplyDeviceInfos() {
        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
            setDeviceInfo(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns the service's size() result, or 0 when not connected or the call fails.
     */
    public int getServiceStatus() {
        if (isConnected()) {
            try {
                return service.size();
            } catch (Throwable e) {
            }
        }
        return 0;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    /**
     * Replaces the stored server description but does not send it. It reaches the service on the
     * next pushServerInfo, which runs after each connect.
     */
    public void setCustomizeServer(String type, String accAddress, Operator operator, byte[] bizBuf) {
        this.customizeServer = new CustomizeServer();
        this.customizeServer.setType(type);
        this.customizeServer.setAccAddress(accAddress);
        this.customizeServer.setOperator(operator);
        this.customizeServer.setBizBuf(bizBuf);
    }

    /**
     * Uses Operator.Unknown and no bizBuf.
     */
    public void setDefaultCustomizeServer(String type, String accAddress) {
        setCustomizeServer(type, accAddress, Operator.Unknown, null);
    }

    /**
     * Returns false both when the service answers false and when there is no binder or the call
     * throws, so false alone does not tell these apart.
     */
    public boolean setUserFlag(long uid, String key) {
        if (isConnected()) {
            try {
                return service.containsEntry(uid, key);
            } catch (Throwable e) {
                Logger8.error("WnsClient", "", e);
            }
        }
        return false;
    }

    /**
     * Forwards to checkEntry. Not connected or a failed call gives false.
     */
    public boolean clearUserFlag(long uid, String key) {
        if (isConnected()) {
            try {
                return service.checkEntry(uid, key);
            } catch (Throwable e) {
                Logger8.error("WnsClient", "", e);
            }
        }
        return false;
    }

    /**
     * Forwards to deleteEntry. Not connected or a failed call gives false.
     */
    public boolean setUserSetting(long uid, String key) {
        if (isConnected()) {
            try {
                return service.deleteEntry(uid, key);
            } catch (Throwable e) {
                Logger8.error("WnsClient", "", e);
            }
        }
        return false;
    }

    /**
     * Forwards to removeEntry. Not connected or a failed call gives false.
     */
    public boolean clearUserSetting(long uid, String key) {
        if (isConnected()) {
            try {
                return service.removeEntry(uid, key);
            } catch (Throwable e) {
                Logger8.error("WnsClient", "", e);
            }
        }
        return false;
    }

    public int getNetworkType() {
        if (isConnected()) {
            try {
                // Reads "net.type" from the "wns.net.info" entries. Not connected, a null map, a
                // missing key or any error gives 0.
                Map m = service.getByPrefix("wns.net.info");
                if (m != null) {
                    return ((Integer) m.get("net.type")).intValue();
                }
            } catch (Throwable e) {

            }
        }
        return 0;
    }

    /**
     * The range is forwarded only while a binder is held. Otherwise the acknowledgement is logged
     * as failed and not retried.
     */
    public void ackPush(long from, long to) {
        if (isConnected()) {
            try {
                service.updateRange(from, to);
            } catch (Throwable e) {
                Logger8.error("WnsClient", "", e);
            }
        } else {
            DebugLogger.warn("WnsClient", "service not available, client ack push failed");
        }
    }
}
