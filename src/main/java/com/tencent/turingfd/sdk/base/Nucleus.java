/*
 * Keeps a Mangosteen result fresh and decides how callers may use it. The stored result is cached
 * lazily, and checkState sorts it by code, expiry and refresh interval into usable, must-wait, or
 * usable while a background refresh runs; that refresh runs on a Handler. A refresh goes through
 * fetchWithChecks, which gates on network, a one-hour cooldown, randomized backoff by failure
 * count and a burst window. It then runs requestDeviceInfo, which builds a parameter map keyed by
 * numeric strings, passes it through an AspectJ-woven call, posts the bytes with sendRequest and
 * parses the reply into a new stored result. The requesting flag and its monitor are shared:
 * whoever starts a refresh sets it, and the refresh path clears it and wakes threads blocked in
 * awaitRefresh.
 */
package com.tencent.turingfd.sdk.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.component.privacy.aop.SpecialAspect;

import zalrenix.AspectLogger;
import kotlin.jvm.internal.Intrinsics;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class Nucleus
{
    /**
     * Static join-point descriptors for the two woven calls in requestDeviceInfo; the static
     * initializer fills them through ajc$preClinit before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Shared singleton; store, config and handler are public and are not assigned anywhere in this
     * class, so they must be set before any method that reads them runs.
     */
    public static Nucleus instance = new Nucleus();
    public Peach store;    
    public Config config;
    public Handler handler;
    public boolean ready = false;
    /**
     * Monitor that serializes awaitRefresh, so only one caller at a time re-checks the cache and
     * waits on requesting.
     */
    public final Object lock = new Object();
    
    // cached result, loaded lazily from the store
    public final AtomicReference<Mangosteen> cachedResult = new AtomicReference<Mangosteen>(null);
    
    // true while a refresh is pending
    public final AtomicReference<Boolean> requesting = new AtomicReference<Boolean>(false);
    
    /**
     * Window for the burst check in fetchWithChecks: when the history is full and its first entry
     * is younger than these 30 minutes, the request is refused with -10011.
     */
    public static long failureWindowMillis = TimeUnit.MINUTES.toMillis(30);
    
    // retry delay bounds in seconds, indexed by failure count
    public static int[] retryMinutes = new int[] {
        0, 15,
        30, 90,
        4 * 60,
        6 * 60,
        10 * 60,
        20 * 60,
        40 * 60,
        53 * 60 + 20,
        80 * 60,
        120 * 60,
    };
    
    /**
     * Builds the static descriptors of the two call sites from the declaring type, method name,
     * parameter types and names, and return type; requestDeviceInfo pairs each one with its actual
     * arguments through Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SourceFile", Nucleus.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("109", "a", "com.tencent.turingfd.sdk.base.TuringDIDService$aa",
                "android.util.SparseArray:android.content.Context:java.util.Map:int", "arg0:arg1:arg2:arg3", "",
                "android.util.SparseArray"), 248);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("109", "b", "com.tencent.turingfd.sdk.base.TuringDIDService$aa",
                "android.util.SparseArray:[B:int", "arg0:arg1:arg2", "", "android.util.SparseArray"), 269);
    }
    
    /**
     * Each static helper below forwards unchanged to the given instance's field or method, giving
     * code that holds a Nucleus a static entry point; none adds checks of its own.
     */
    public static Orange accessSendRequest(Nucleus nucleus, Context context, byte[] data, int type, int tag1, int tag2) {
        return nucleus.sendRequest(context, data, type, tag1, tag2);
    }
    
    public static Config getConfig(Nucleus nucleus) {
        return nucleus.config;
    }
    
    public static AtomicReference getRequesting(Nucleus nucleus) {
        return nucleus.requesting;
    }
    
    public static void accessCollectData(Nucleus nucleus, Context context, int foreground) {
        nucleus.collectData(context, foreground);
    }
    
    public static void accessRunRefresh(Nucleus nucleus, Context context, boolean foreground) {
        nucleus.runRefresh(context, foreground);
    }
    
    public static Peach getStore(Nucleus nucleus) {
        return nucleus.store;
    }
    
    public static Mangosteen accessResolveResult(Nucleus nucleus, Context context, boolean foreground) {
        return nucleus.resolveResult(context, foreground);
    }
    
    public static Mangosteen accessFetchWithChecks(Nucleus nucleus, Context context, boolean requestInterface,
            boolean foreground, boolean initializeInterface) {
        return nucleus.fetchWithChecks(context, requestInterface, foreground, initializeInterface);
    }
    
    public static void accessCacheResult(Nucleus nucleus, Mangosteen result, boolean foreground) {
        nucleus.cacheResult(result, foreground);
    }
    
    /**
     * Runs refresh work on the given Looper's thread: message 1 resolves the result as a
     * foreground caller, and message 2, sent by scheduleRefresh, performs one fetch and then
     * clears the pending flag.
     */
    public class RefreshHandler extends Handler
    {
        public Context mContext;
        
        public RefreshHandler(Looper looper, Context context)
        {
            super(looper);
            mContext = context;
        }
        
        @Override
        public void handleMessage(Message msg) {
            System.currentTimeMillis();
            
            switch (msg.what) {
                case 1:
                    // Passes true, so if resolveResult ends in awaitRefresh the wait is bounded by
                    // config.getTimeout() rather than 10000 ms.
                    resolveResult(mContext, true);
                    break;
                case 2:
                    // Uses requestInterface true, foreground false and initializeInterface true,
                    // so the backoff in fetchWithChecks is not bypassed; cacheResult with false
                    // then keeps only a code-0 result and leaves the old cache in place on
                    // failure.
                    Mangosteen result = fetchWithChecks(mContext, true, false, true);
                    cacheResult(result, false);
                    
                    // cancel waiting thread, if exists.
                    synchronized (requesting) {
                        // Clearing the flag lets the next scheduleRefresh or awaitRefresh start a
                        // new refresh; notifyAll must run while holding the monitor and wakes
                        // callers blocked in awaitRefresh before their timeout.
                        requesting.set(false);
                        requesting.notifyAll();
                    }
                    break;
            }
        }
    }
    
    /**
     * Persimmon.needsRefresh is given the configured version, the value stored under "501" and the
     * stored deviceId; if it answers true the whole store is cleared. Privacy flags are then set
     * with FILES1 forced on, and Persimmon saves its state. Being synchronized on this instance,
     * concurrent callers run it one at a time.
     */
    public final synchronized void collectData(Context context, int foreground) {
        String version = config.getVersion();
        long versionInPrefs = store.getLong(context, "501");
        Mangosteen result = store.load(context);
        boolean invalid = Persimmon.instance.needsRefresh(
            context, foreground, version, versionInPrefs, result.deviceId);
        if (invalid) {
            store.clear(context);
        }
        // Passes true whatever the caller wants, so FILES1 is on here; requestDeviceInfo later
        // sets it again from requestInterface.
        applyPrivacyFlags(context, true);
        Persimmon.instance.save(context);
    }
    
    /**
     * Turns the privacy answer into Persimmon flags: IMEI, MAC and PKG_LIST get 1 when allowed and
     * 0 otherwise, PHYSICAL_DISPLAY follows config and FILES1 follows the argument. The returned
     * answer is what requestDeviceInfo passes to Plum.build.
     */
    public final boolean applyPrivacyFlags(Context context, boolean foreground) {
        // 隐私
        ITuringPrivacy turingPrivacy = config.getPrivacy();
        // Defaults to allowed when no privacy object is configured or when isAllow throws, so a
        // failing callback does not switch the flags off.
        boolean privacy = true;
        if (turingPrivacy != null) {
            try {
                privacy = turingPrivacy.isAllow();
            } catch (Throwable e) {
            }
        }
    
        Persimmon.instance.setFlag(Ginkgo.IMEI.value, privacy ? 1 : 0);
        Persimmon.instance.setFlag(Ginkgo.MAC.value, privacy ? 1 : 0);
        Persimmon.instance.setFlag(Ginkgo.PKG_LIST.value, privacy ? 1 : 0);
        if (config.isPhysicalDisplay()) {
            Persimmon.instance.setFlag(Ginkgo.PHYSICAL_DISPLAY.value, 1);
        } else {
            Persimmon.instance.setFlag(Ginkgo.PHYSICAL_DISPLAY.value, 0);
        }
        if (foreground) {
            Persimmon.instance.setFlag(Ginkgo.FILES1.value, 1);
        } else {
            Persimmon.instance.setFlag(Ginkgo.FILES1.value, 0);
        }
        return privacy;
    }
    
    public final Mangosteen resolveResult(Context context, boolean foreground) {
        Mangosteen result = loadResult(context);
        
        int code = checkState(result);
        switch (code) {
            case 2:
                // A caller on the main thread is never blocked: the refresh is queued and -10008
                // is returned at once, even when an older result is cached.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    scheduleRefresh();
                    return Mangosteen.error(-10008);
                }
                // Off the main thread the caller blocks in awaitRefresh; requestInterface is
                // always false on this path.
                return awaitRefresh(result, context, false, foreground);
            case 3:
                // Falls through to case 1 on purpose: a usable but stale result is returned right
                // away while the handler refreshes it.
                scheduleRefresh();
            case 1:
                return result;
            default:
                return result;
        }
    }
    
    /**
     * Replaces the cache only with a non-null result that either succeeded or came with true.
     * runRefresh passes true, so its errors also replace the cache, while message 2 passes false,
     * so a failed fetch leaves the previous result. Holding the cachedResult monitor keeps this
     * ordered with loadResult.
     */
    public final void cacheResult(Mangosteen result, boolean foreground) {
        synchronized (cachedResult) {
            if (result != null && (foreground || result.code == 0)) {
                cachedResult.set(result);
            }
        }
    }
    
    /**
     * Seeds the cache from the store on first read. The lock makes two threads racing on an empty
     * cache load it once, and later callers get the same object, which awaitRefresh relies on when
     * it compares by identity.
     */
    public final Mangosteen loadResult(Context context) {
        synchronized (cachedResult) {
            Mangosteen result = cachedResult.get();
            if (result == null) { // load result firstly
                result = store.load(context);
                cachedResult.set(result);
            }
            return result;
        }
    }
    
    // 1: still valid, 2: must wait for a refresh, 3: valid but refresh in background
    public final int checkState(Mangosteen result) {
        // Starts at 3, so a successful result past expireTime, or one whose refresh interval has
        // elapsed, is still returned but refreshed. Example: code 0, expireTime ahead and the
        // "108" time 100 s ago with an interval of 3600 gives 1; the same with 4000 s gives 3; a
        // nonzero code or empty deviceId gives 2.
        int state = 3;
        if (result.code == 0 && !TextUtils.isEmpty(result.deviceId)) {
            // Seconds, matching expireTime, which requestDeviceInfo sets as seconds since the
            // epoch plus the expiry.
            long now = System.currentTimeMillis() / 1000;
            if (now < result.expireTime) {
                long interval = store.getRefreshInterval(Environment.get());
                // With Math.abs, a stored time in the future, as after the clock is set back,
                // still counts as recent when within the interval.
                if (Math.abs(now - store.getLong(Environment.get(), "108")) < interval) {
                    state = 1;
                }
            }
        } else {
            state = 2;
        }
        return state;
    }
    
    /*
    1. 确认网络状态。如果网络未连接，本次不请求设备ID，设备ID接口返回 -10012
    2. 确认当前时刻和上次请求的间隔是否超过规定时间。如果未超过，本次不请求 return -10011
    3. pending id
    4. 正式请求
     */
    
    public final Mangosteen fetchWithChecks(Context context, boolean requestInterface, boolean foreground, boolean initializeInterface) {
    
        // Overwritten on every path below; a null ConnectivityManager, or no active network that
        // is connected, counts as offline.
        boolean networkOpened = true;
    
        // check network state
        try {
            ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager == null) {
                networkOpened = false;
            } else {
                NetworkInfo info = connManager.getActiveNetworkInfo();
                networkOpened = info != null && info.isConnected();
            }
        } catch (Throwable t) {
            Pitaya.getInstance().logError(t);
            // An exception whose message names ACCESS_NETWORK_STATE, as a missing permission would
            // produce, is treated as online so the request is still tried; any other exception
            // counts as offline.
            networkOpened = false;
            String message = t.getMessage();
            if (message != null
                && message.contains("ACCESS_NETWORK_STATE")
            ) {
                networkOpened = true;
            }
        }
    
        Mangosteen result;
        if (!networkOpened) {
            result = Mangosteen.error(-10012); // no network
            return result;
        }
        
        final long	INTERVAL_LAST_S						= 60 * 60; // 一小时
        final int	MESSAGE_AMOUNT_FOR_TEST				= 6; // 缓存记录条数
    
        long now = System.currentTimeMillis();
        // Seconds since the stamped last time. That time is set only after a -30015 result and
        // reset to 0 otherwise, so with 0 stored the gap is the whole epoch time and no cooldown
        // applies. Example: a -30015 reply 20 minutes ago gives 1200 s, at most 3600, so this call
        // returns -10011 whatever foreground says.
        long lastTimeS = Math.abs(now/1000 - store.getLastTime(Environment.get())/1000);
        boolean intervalViolation = lastTimeS <= INTERVAL_LAST_S;
        
        boolean sufficientCount = true;
        if (!intervalViolation) {
            Cassiopeia cassiopeia =
                    store.getHistory(Environment.get(), MESSAGE_AMOUNT_FOR_TEST);
            // An empty history means no earlier attempt, so the request goes ahead with no backoff
            // or burst check.
            if (cassiopeia.size() == 0) {
                sufficientCount = true;
            } else {
                long count = store.getFailureCount(Environment.get());
                if (count > 0) {
                    // Elapsed time is measured from the history's last entry; fetchWithChecks
                    // offers one right before each request.
                    long last = (Long) cassiopeia.queue.getLast();
                    long elapsed = Math.abs(System.currentTimeMillis() - last);
                    
                    // Failure counts past the table end reuse its last slot. Example: count 3
                    // gives index 3, so a delay is drawn from 30 to 90 inclusive and converted as
                    // seconds; count 20 gives index 11 and 4800 to 7200 seconds. The request
                    // passes only if more time than that has elapsed.
                    int index = count < retryMinutes.length ? (int)count : retryMinutes.length - 1;
                    if (index >= 1) {
                        int arg1 = retryMinutes[index - 1];
                        int arg2 = retryMinutes[index];
                        // Keeps the Random bound positive; editing the table so a slot is not
                        // larger than the one before makes every call at that failure count throw
                        // IllegalArgumentException.
                        if (arg1 >= arg2) {
                            throw new IllegalArgumentException("");
                        }
                        int rand = new Random().nextInt(arg2 - arg1 + 1) + arg1;
                        long millis = TimeUnit.SECONDS.toMillis(rand);
                        sufficientCount = elapsed > millis;
                    } else {
                        sufficientCount = true;
                    }
                } else {
                    sufficientCount = true;
                }
                if (!sufficientCount) {
                    // When backoff blocks, a true foreground overrides it, and on this branch the
                    // burst check below is skipped as well.
                    sufficientCount = foreground;
                } else {
                    // Backoff passed, so refuse if the history holds its limit and its first entry
                    // is within failureWindowMillis. Example: with a limit of 6 and six attempts
                    // in the last 20 minutes, the oldest is under 30 minutes old and -10011
                    // follows. This check has no foreground override.
                    long first = (Long) cassiopeia.getFirst();
                    if (cassiopeia.size() >= cassiopeia.limit
                            && (Math.abs(System.currentTimeMillis() - first) < failureWindowMillis
                    )) {
                        sufficientCount = false;
                    } else {
                        sufficientCount = true;
                    }
                }
            }
        } else {
            // Inside the one-hour cooldown nothing overrides the refusal.
            sufficientCount = false;
        }
    
        if (!sufficientCount) {
            return Mangosteen.error(-10011);// sufficientCount check failure
        }
        // refresh history
        
        Cassiopeia<Long> cassiopeia =
            store.getHistory(Environment.get(), MESSAGE_AMOUNT_FOR_TEST);
        // The attempt is recorded before the request runs, so failed and throwing attempts count
        // toward backoff and the burst window too.
        cassiopeia.offer(System.currentTimeMillis());
        store.saveHistory(Environment.get(), cassiopeia);
        
        // A pending id read by Crux is parked in the store so requestDeviceInfo can send it as
        // "309"; it is cleared again once the request ends, success or not.
        String pendingId = Crux.read(context);
        if (!TextUtils.isEmpty(pendingId)) {
            store.setPendingId(context, pendingId);
        }
    
        try {
            // Any throwable from collecting, sending or parsing becomes -10015, which still goes
            // through the bookkeeping below.
            result = requestDeviceInfo(context, requestInterface, initializeInterface);
        } catch (Throwable throwable) {
            result = Mangosteen.error(-10015);
        }
        // Only -30015 starts the one-hour cooldown checked above; any other result lifts it.
        if (result.code == -30015) {
            store.setLastTime(context, System.currentTimeMillis());
        } else {
            if (store.getLastTime(context) != 0) {
                store.setLastTime(context, 0);
            }
        }
        long count = store.getFailureCount(context);
        // Negative codes count as failures and raise the backoff level; 0 or above resets it.
        // Example: three failures in a row leave count 3, so the next non-foreground call must
        // wait 30 to 90 seconds.
        if (result.code < 0) { // 本次失败
            store.setFailureCount(context, count + 1);
        } else {
            if (count != 0) {
                store.setFailureCount(context, 0);
            }
        }
        if (!TextUtils.isEmpty(store.getPendingId(context))) {
            store.setPendingId(context, "");
        }
        
        // save error code
        store.saveErrorCode(context, result.code);
        
        return result;
    }
    
    /**
     * Around advice for the first woven call: it logs a fixed message and returns null without
     * calling proceed, so a_aroundBody0 is not run from here and requestDeviceInfo gets null as
     * its results array.
     */
    private static final Object a_aroundBody1$advice(Nucleus nucleus, SparseArray array, Context context, Map map,
            int flags, JoinPoint thisJoinPoint, SpecialAspect.Turing aspect, ProceedingJoinPoint joinPoint) {
        Intrinsics.checkParameterIsNotNull(joinPoint, "joinPoint");
        AspectLogger.log("aopTuringAndroidIdA turingfd return null", false, 2, null);
        return null;
    }

    /**
     * Around advice for the second woven call: it logs and returns null without proceeding, so the
     * parse step in requestDeviceInfo gets null instead of what b_aroundBody2 would return.
     */
    private static final Object b_aroundBody3$advice(Nucleus nucleus, SparseArray array, byte[] data, int flags,
            JoinPoint thisJoinPoint, SpecialAspect.Turing aspect, ProceedingJoinPoint joinPoint) {
        Intrinsics.checkParameterIsNotNull(joinPoint, "joinPoint");
        AspectLogger.log("aopTuringAndroidIdB turingfd return null", false, 2, null);
        return null;
    }
    
    /**
     * Tries up to config.getRetryCount() fetches, stopping early on code 0 or -30014, and caches
     * each result with true, so errors replace the cache too. This method's foreground fills
     * fetchWithChecks' requestInterface slot, and the stored retrying flag fills its foreground
     * slot, so a pending retry bypasses the backoff. With a count of 0 or less no fetch runs, yet
     * the flags are still cleared.
     */
    public final void runRefresh(Context context, boolean foreground) {
        boolean isRetrying = store.isRetrying(context);
    
        for (int i = 0; i < config.getRetryCount(); ++i) {
            Mangosteen result = fetchWithChecks(context, foreground, isRetrying, false);
    
            cacheResult(result, true);
            // -30014 is what requestDeviceInfo returns when the reply's key 102 holds -14, so that
            // reply ends the loop like a success. Example: after one failure the count is 1, so
            // the next pass draws a wait of 0 to 15 seconds and passes only if that much has
            // elapsed or the retrying flag is set.
            if (result.code == 0 || result.code == -30014) {
                break;
            }
        }
        
        // One run consumes the retrying flag whatever the outcome.
        if (isRetrying) {
            store.setRetrying(context, false);
        }
        
        // cancel waiting thread, if exists.
        synchronized (requesting) {
            // Cleared only after all attempts, so awaitRefresh callers wake once the last result
            // is cached.
            requesting.set(false);
            requesting.notifyAll();
        }
    }
    
    /**
     * Blocks until a refresh finishes or times out, then returns the newest cached result, or
     * -10004 if the cache still holds the same object as old. The outer lock lets one waiter
     * through at a time, so a later caller first sees what an earlier refresh produced.
     */
    public final Mangosteen awaitRefresh(
        Mangosteen old, Context context, boolean requestInterface, boolean foreground) {
        synchronized (lock) {
            // we need re-load here,
            // because other thread may have refreshed result.
            Mangosteen result = loadResult(context);
                
            // Identity, not equality: a different object means another thread cached something,
            // and if checkState calls it fully valid it is used without starting a refresh.
            if (result != old) {
                if (checkState(result) == 1) {
                    return result;
                }
            }
            
            synchronized (requesting) {
                // 永远不会阻塞过久
                // the side-effect is that : 结果可能不是最新的
                if (!requesting.get()) {
                    // Starts a refresh only when none is pending, so concurrent callers share one;
                    // the posted Nectarine gets this instance, the context and requestInterface.
                    requesting.set(true);
                    handler.post(new Nectarine(this, context, requestInterface));
                }
                try {
                    // wait releases the requesting monitor, so the refresh path can take it and
                    // call notifyAll. The limit is config.getTimeout() for a foreground caller and
                    // 10000 ms otherwise, and an interrupt or timeout just ends the wait. Example:
                    // a background caller whose refresh takes 15 s gets -10004 after 10 s unless
                    // another result was cached meanwhile.
                    requesting.wait(foreground ? config.getTimeout() : 10000);
                } catch (InterruptedException e) {
                }
            }
    
            result = loadResult(context);
            if (result == old) {
                result = Mangosteen.error(-10004);
            }
            return result;
        }
    }
    
    /**
     * Queues message 2 only when no refresh is pending, so repeated calls while one runs send
     * nothing; the flag is cleared when RefreshHandler finishes message 2 or when runRefresh ends.
     */
    public final void scheduleRefresh() {
        synchronized (requesting) {
            if (!requesting.get()) {
                requesting.set(true);
                handler.sendEmptyMessage(2);
            }
        }
    }
    
    /**
     * Builds the parameter map from config, store and device checks, passes it through the first
     * woven call to get bytes, and posts them with sendRequest. It then passes the reply through
     * the second woven call and turns keys 101, 102 and 104 to 108 of that output into a stored
     * Mangosteen. Each checked failure returns an error result rather than throwing.
     */
    public final Mangosteen requestDeviceInfo(Context context, boolean requestInterface, boolean initializeInterface) {
    
        // Runs the store validity check and privacy flags first; since that may clear the store,
        // the "207" deviceId read below reflects the outcome.
        collectData(context, 0);
        
        long t1 = System.currentTimeMillis();
        
        Olive olive = null;
        // Labeled block: each break collect leaves olive holding an error code, and the code after
        // the block turns any nonzero code into an error result.
        collect: {
            // check challenge
            int challenge = Mandarin.prefs(context).getInt("301", 0);
            // A counter stored under "301" at 10 or more stops collection with -10005; it is reset
            // to 0 only after the first woven call returns without throwing.
            if (challenge >= 10) {
                olive = Olive.error(-10005);
                break collect;
            }
            
            // package challenge data
            boolean privacy = applyPrivacyFlags(context, requestInterface);
            
            Map<String, String> challengeParamMap = new HashMap<String, String>();
            challengeParamMap.put("1", Strings.builder("").append(SdkInfo.VERSION).toString());
            
            if (!Persimmon.instance.isEnabled(Ginkgo.OAID.value)) {
                challengeParamMap.put("2003", "0");
            } else {
                // Reuses Quarenden's cached result when its code is 0. Otherwise the result is -10
                // when no entry is registered for the key, -11 on a thread named main, or a fresh
                // load.
                Rambutan res = Quarenden.cached;
                if (res == null || res.code != 0) {
                    if (!Quarenden.entries.containsKey(Quarenden.key)) {
                        res = Rambutan.error(-10);
                    } else {
                        // Goes by thread name, so any thread named main counts, not only the
                        // Looper's main thread.
                        boolean isUiThread = Thread.currentThread().getName().equals("main");
                        if (isUiThread) {
                            res = Rambutan.error(-11);
                        } else {
                            Quarenden.Entry entry = Quarenden.entries.get(Quarenden.key);
                            // Loads only while attempts is at most 3 and counts each load, so once
                            // the counter passes 3 the last cached value is reused. A null entry
                            // or spent attempts leave res as whatever is cached, possibly null,
                            // and "100" is then empty.
                            if (entry != null && entry.attempts <= 3) {
                                entry.attempts += 1;
                                Quarenden.cached = entry.loader.load(context);
                            }
                            res = Quarenden.cached;
                        }
                    }
                }
                challengeParamMap.put("100", res == null ? "" : res.value);
    
                if (!Persimmon.instance.isEnabled(10001)) {
                    challengeParamMap.put("2004", "0");
                }
            }
            
            // 获取IMEI
            if (Persimmon.instance.isEnabled(Ginkgo.IMEI.value)) {
                String imei = Environment.getImei(context);
                challengeParamMap.put("260", imei == null ? "" : imei);
            }
    
            challengeParamMap.put("101", config.getVersion());
            if (Persimmon.instance.isEnabled(Ginkgo.DUAL_APP.value)) {
                challengeParamMap.put("205", Defaults.getDualApp(context));
            }
            challengeParamMap.put("207", store.load(context).deviceId);
            challengeParamMap.put("209", config.getUniqueId());
            challengeParamMap.put("210", Plum.build(context, requestInterface, 0, privacy, config.isPhysicalDisplay()));
            
            if (Persimmon.instance.isEnabled(Ginkgo.FRAMEWORK_RES.value)) {
                challengeParamMap.put("239", store.getFrameworkRes(context));
            }
            
            if (Persimmon.instance.isEnabled(Ginkgo.INJECT.value)) {
                String injectInfo = Environment.getInjectInfo(context);
                challengeParamMap.put("250", injectInfo == null ? "" : injectInfo);
            }
            
            if (Persimmon.instance.isEnabled(Ginkgo.HOOK_FRAMEWORK.value)) {
                int hook = HookPackages.countHookFrameworks(context);
                challengeParamMap.put("251", hook > 0 ? "1" : "0");
            }
    
            if (Persimmon.instance.isEnabled(Ginkgo.SIMULATOR_LOCATION.value)) {
                // A failing settings read leaves 0, so 252 reports mock location as off.
                int allowMockLocation = 0;
                try {
                    allowMockLocation = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.ALLOW_MOCK_LOCATION, 0);
                } catch (Throwable e) {
                }
                // 如果设置不为0，则说明开启了模拟位置的功能，字段为1，否则为0
                challengeParamMap.put("252", allowMockLocation != 0 ? "1" : "0");
            }
            
            if (Persimmon.instance.isEnabled(Ginkgo.USB_TYPE.value)) {
                StringBuilder builder = Strings.builder("");
                int switchState = 0;
                // From Android N on, the USB file is not read and 253 is always 0. Below it, the
                // first line of that file gives: CONFIGURED with ADB enabled 1, CONFIGURED without
                // it 3, DISCONNECTED 2, CONNECTED 3, and any other or empty content 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    switchState = 0;
                } else {
                    String state = SystemFiles.get(SystemFiles.USB_STATE_PATH);
                    File usbStateFile = new File(state);
                    String content = Environment.readFirstLine(usbStateFile);
                    switchState = 0;
                    if (!TextUtils.isEmpty(content)) {
                        if ("CONFIGURED".equals(content)) {
                            // A failing settings read leaves ADB treated as off, which gives 3 for
                            // a CONFIGURED state.
                            boolean allowAdb = false;
                            try {
                                allowAdb =
                                    Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ADB_ENABLED, 0)
                                        > 0;
                            } catch (Throwable e) {
                            }
                            if (allowAdb) { // 开启调试
                                switchState = 1;
                            } else { // 未开启调试
                                switchState = 3;
                            }
                        } else if ("DISCONNECTED".equals(content)) { // 没连接电脑
                            switchState = 2;
                        } else if ("CONNECTED".equals(content)) { // 充电模式
                            switchState = 3;
                        }
                    }
                }
                String eventuallyProduced = builder.append(switchState).toString();
                challengeParamMap.put("253", eventuallyProduced);
            }
    
            if (Persimmon.instance.isEnabled(Ginkgo.CHARGE_STATE.value)) {
                // 充电状态：
                // 0：默认值
                // 1：不充电
                // 2：交流充电
                // 3：USB充电
                StringBuilder builder = Strings.builder("");
                Intent batteryStatus = null;
                try {
                    // A null receiver registers nothing and returns the last sticky battery
                    // broadcast, or null, in which case 254 stays 0.
                    batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                } catch (Throwable e) {
                }
                
                int chargeState = 0; // 0：默认值
                
                if (batteryStatus != null) {
                    
                    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    
                    boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                    if (!isCharging) {
                        chargeState = 1; // 不充电
                    } else {
                        // How are we charging?
                        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                        // Only USB and AC are mapped, so charging from any other plug type, such
                        // as wireless, keeps 0.
                        if (chargePlug == BatteryManager.BATTERY_PLUGGED_USB) {
                            chargeState = 3; // USB充电
                        } else if (chargePlug == BatteryManager.BATTERY_PLUGGED_AC) {
                            chargeState = 2; // 交流充电
                        }
                        
                    }
                    
                }
                
                String students =
                    builder.append(chargeState).toString();
                challengeParamMap.put("254", students);
            }
            if (Persimmon.instance.isEnabled(Ginkgo.BATTERY_LEVEL.value)) {
                int batteryLevel = BatteryInfo.getLevel(context);
                challengeParamMap.put("255", Strings.builder("").append(batteryLevel).toString());
            }
    
            // 委员会规则判定进程名称
            if (Persimmon.instance.isEnabled(Ginkgo.RISK_PROCESS.value)) {
                String result = "";
                // Uses the first running process whose keywords contain RiskRules.TARGET; with no
                // match 256 is empty.
                for (Filbert process : Processes.getRunning()) {
                    if (process.keywords.contains(RiskRules.TARGET)) {
                        result = process.value;
                        break;
                    }
                }
                challengeParamMap.put("256", result == null ? "" : result);
            }
            // pkg_sigmd5
            if (Persimmon.instance.isEnabled(Ginkgo.PKG_SIGMD5.value)) {
                List<Filbert> signs = Signatures.getSignatures(context);
                String m = "";
                // Only the first signature entry is sent; an empty list gives an empty string.
                if (signs.size() != 0) {
                    m = signs.get(0).value;
                }
                challengeParamMap.put("257", m == null ? "" : m);
            }
            if (Persimmon.instance.isEnabled(Ginkgo.VPN.value)) {
                // 当前处于 VPN 状态
                boolean value = Environment.isVpnActive();
                challengeParamMap.put("258", value ? "1" : "0");
            }
    
            if (Persimmon.instance.isEnabled(Ginkgo.PROXY.value)) {
                // 当前处于 Proxy 状态
                boolean value = false;
                try {
                    value = Environment.isProxyActive(context);
                } catch (Throwable e) {
                }
                challengeParamMap.put("259", value ? "1" : "0");
            }
    
            challengeParamMap.put("403", Strings.builder("").append(config.getAppId()).toString());
            challengeParamMap.put("402", config.getChannel());
            challengeParamMap.put("404", config.getSecret());
            challengeParamMap.put("401", config.getAppKey());
            challengeParamMap.put("302", store.getSerial(context));
            challengeParamMap.put("303", store.getToken(context));
            challengeParamMap.put("305", store.getSessionId(context));
            challengeParamMap.put("306", Defaults.getMarker());
            // 网络类型
            int netType = -1;
            // Gives 0 for Wi-Fi, 1 for mobile with no proxy host, 2 for mobile with one, and -1
            // when not connecting or connected or for another type. A failure gives -2 if the
            // message names ACCESS_NETWORK_STATE and -3 otherwise. Example: a mobile link where
            // Proxy.getDefaultHost returns a host gives 2.
            try {
                ConnectivityManager connManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connManager.getActiveNetworkInfo();
                if (info != null && (info.getState() == NetworkInfo.State.CONNECTING
                    || info.getState() == NetworkInfo.State.CONNECTED)) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = 0;
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        boolean apn = Proxy.getDefaultHost() == null && Proxy.getHost(context) == null;
                        netType = apn ? 1 : 2;
                    }
                }
            } catch (Throwable t) {
                netType = -3;
                String message = t.getMessage();
                if (message != null
                    && message.contains("ACCESS_NETWORK_STATE")
                ) {
                    netType = -2;
                }
            }
            challengeParamMap.put("308", new StringBuilder().append("").append(netType).toString());
            // pendingId
            String pendingId = store.getPendingId(context);
            challengeParamMap.put("309", pendingId);
            
            // Collects every Persimmon flag set to 0 and joins their keys with commas for 2001.
            // Example: with IMEI 0, MAC 0 and FILES1 1, the IMEI and MAC keys appear joined by one
            // comma; HashSet order is unspecified, so their order may vary.
            Set<Integer> invalidKeys = new HashSet<Integer>();
            Map<Integer, Integer> flags = Persimmon.instance.flags;
            for (int key : flags.keySet()) {
                Integer flag = flags.get(key);
                if (flag == 0) {
                    invalidKeys.add(key);
                }
            }
            Iterator<Integer> iter = invalidKeys.iterator();
            StringBuilder sb = new StringBuilder();
            while (iter.hasNext()) {
                Integer key = iter.next();
                sb.append(key + "");
                // The comma is added only when another key follows, so there is no trailing
                // separator; with no zero flags 2001 is empty.
                if (iter.hasNext()) {
                    sb.append(",");
                }
            }
            challengeParamMap.put("2001", sb.toString());
            
            if (requestInterface) {
                challengeParamMap.put("1001", "1");
            }
            
            SparseArray<Object> results = null;
            Mandarin.begin(context);
            
            // invoke native method, woven by AspectJ
            try {
                SparseArray<Object> lySparseArrayRelated = Environment.newResults();
                // The join point pairs the static descriptor with this call's arguments, the 0
                // flag boxed through Conversions, and it is handed to the advice as both the join
                // point and the proceeding join point.
                JoinPoint lyJoinPoint = Factory.makeJP(ajc$tjp_0,
                    this, null, new Object[] { lySparseArrayRelated, context, challengeParamMap, Conversions.intObject(0) });
                results = 
                (SparseArray<Object>) a_aroundBody1$advice(this, lySparseArrayRelated, context, challengeParamMap, 0, lyJoinPoint, SpecialAspect.Turing.aspectOf(), (ProceedingJoinPoint) lyJoinPoint);
            } catch (Throwable e) {
                // Any throwable from the woven call is reported and ends collection with -10006,
                // leaving the "301" counter unreset.
                Pitaya.getInstance().reportError(e);
                olive = Olive.error(-10006);
                break collect;
            }
            
            Mandarin.putInt(context, "301", 0);
            long t2 = System.currentTimeMillis();
            // Collection time in milliseconds, from entry to this method through the first woven
            // call.
            store.saveCollectTime(context, t2-t1);
            
            int code = Environment.getErrorCode(results);
            byte[] data = Environment.toBytes(results);
            store.saveDataSize(context, data.length);
            
            config.notifyCollected();

            // The output's own error code is checked before the byte length, so a failure that
            // still carries data reports its code.
            if (code != 0) {
                olive = Olive.error(code);
            } else if (data.length == 0) {
                olive = Olive.error(-10003); // data insufficient
            } else {
                olive = new Olive(0, data);
            }
        }
        
        int code = olive.code;
        if (code != 0) {
            return Mangosteen.error(code);
        }
        
        // post bytes
        Orange orange = sendRequest(
            context,
            olive.data,
            0,
            8117, 18117
        );
        
        // sendRequest reports -20000 when the transport returns no body; any nonzero code ends
        // here before parsing.
        code = orange.code;
        if (code != 0) {
            return Mangosteen.error(code);
        }
        
        byte[] data = orange.data;
        // call native method, woven by AspectJ
        SparseArray<Object> results;
        try {
            SparseArray<Object> lySparseArrayRelated = Environment.newResults();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1,
                this, null, new Object[] { lySparseArrayRelated, data, Conversions.intObject(0) });
            results = 
            (SparseArray<Object>) b_aroundBody3$advice(this, lySparseArrayRelated, data, 0, joinPoint, SpecialAspect.Turing.aspectOf(), (ProceedingJoinPoint) joinPoint);
        } catch (Throwable t) {
            return Mangosteen.error(-10007);
        }

        code = Environment.getErrorCode(results);
        if (code != 0) {
            return Mangosteen.error(code);
        }

        Integer map = Environment.getValue(results, 102, Integer.class);
        // Key 102 carries a status: missing gives -30000, and a negative value v gives v - 30000.
        // Example: -15 becomes -30015, which fetchWithChecks answers with its one-hour cooldown,
        // and -14 becomes -30014, which stops runRefresh's loop.
        if (map == null) {
            return Mangosteen.error(-30000);
        }
        if (map < 0) {
            return Mangosteen.error(map - 30000);
        }
        
        String deviceId = Environment.getValue(results, 101, String.class);
        if (deviceId == null) {
            deviceId = "";
        }
        if (TextUtils.isEmpty(deviceId)) {
            // The status is 0 or more here, so an empty deviceId yields status - 10010. Example:
            // status 0 gives -10010 and status 3 gives -10007.
            return Mangosteen.error(map - 10010);
        }
    
        String option = Environment.getValue(results, 104, String.class);
        if (option == null) {
            option = "";
        }
        String placeOfBirth = Environment.getValue(results, 105, String.class);
        if (placeOfBirth == null) {
            placeOfBirth = "";
        }
        String educationBackground = Environment.getValue(results, 106, String.class);
        if (educationBackground == null) {
            educationBackground = "";
        }
    
        Integer maybeOverrideExpire = Environment.getValue(results, 107, Integer.class);
        String token = Environment.getValue(results, 108, String.class);
        if (token == null) {
            token = "";
        }
        // The expiry from key 107 is clamped to at least 3600 seconds, and a missing value also
        // becomes 3600. Example: 600 becomes 3600, while 7200 is kept, giving an expireTime two
        // hours ahead in seconds.
        if (maybeOverrideExpire == null || maybeOverrideExpire < 3600) {
            maybeOverrideExpire = 3600;
        }
    
        long expireTime = System.currentTimeMillis()/1000 + maybeOverrideExpire;
        // create Mangosteen
        Mangosteen.Builder builder = Mangosteen.create(0);
        builder.expireTime = expireTime;
        builder.deviceId = deviceId;
        builder.extraA = option;
        builder.extraB = placeOfBirth;
        builder.extraC = educationBackground;
        builder.extraD = token;
        // Built with code 0; the next steps store it and record the clamped expiry through
        // setRetryMinutes, while the cache changes only when the caller passes the result to
        // cacheResult.
        Mangosteen r = builder.build();
        // save Mangosteen
        store.saveResult(context, r);
        // save retryMinutes
        store.setRetryMinutes(context, maybeOverrideExpire);
        return r;
    }
    
    /**
     * Body of the first woven call: forwards its arguments unchanged to TuringDIDService.aa.a and
     * returns the array that call returns.
     */
    private static final SparseArray a_aroundBody0(Nucleus nucleus, SparseArray array, Context context, Map map,
            int flags, JoinPoint thisJoinPoint) {
        return TuringDIDService.aa.a(array, context, map, flags);
    }

    /**
     * Body of the second woven call: forwards the array, bytes and flag unchanged to
     * TuringDIDService.aa.b and returns its array.
     */
    private static final SparseArray b_aroundBody2(Nucleus nucleus, SparseArray array, byte[] data, int flags,
            JoinPoint thisJoinPoint) {
        return TuringDIDService.aa.b(array, data, flags);
    }
    
    /**
     * Posts the bytes through Bootes with the two tags, a fixed 1 and config.getTimeout(). A null
     * body becomes -20000 with Orange.EMPTY; otherwise the code is 0 with the body. Only on
     * success does it record the network type and the round trip in milliseconds through
     * saveNetwork.
     */
    public final Orange sendRequest(Context context, byte[] data, int type, int tag1, int tag2) {
        
        long t1 = System.currentTimeMillis();
        
        Orange orange;
        
        byte[] responseBody = Bootes.getInstance().send(tag1, tag2, 1, data, config.getTimeout());
        if (responseBody == null) {
            orange = new Orange(-20000, Orange.EMPTY);
        } else {
            orange = new Orange(0, responseBody);
        }
        
        int code = orange.code;
        if (code == 0) {
            
            // 网络类型
            int netType = -1;
            try {
                ConnectivityManager connManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connManager.getActiveNetworkInfo();
                if (info != null && (info.getState() == NetworkInfo.State.CONNECTING
                    || info.getState() == NetworkInfo.State.CONNECTED)) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = 0;
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        boolean apn = Proxy.getDefaultHost() == null && Proxy.getHost(context) == null;
                        netType = apn ? 1 : 2;
                    }
                }
            } catch (Throwable t) {
                String message = t.getMessage();
                boolean denied = false;
                if (message != null
                    && message.contains("ACCESS_NETWORK_STATE")
                ) {
                    denied = true;
                }
                // Unlike requestDeviceInfo, a failure here maps to 0 when the message names
                // ACCESS_NETWORK_STATE and to -1 otherwise, so a missing permission is saved with
                // the same value as Wi-Fi.
                netType = denied ? 0 : -1;
            }
            store.saveNetwork(context, netType, System.currentTimeMillis() - t1);
        }
        return orange;
    }
    
}
