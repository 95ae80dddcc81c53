/*
 * Singleton that tracks the device's order state (the isKingCard result), caches each FetchResult
 * through PhoneGetCache and pushes changes to registered listeners. System broadcasts, subscribed
 * action ids and new listener registrations all funnel into notifyCheck. In debug mode notifyCheck
 * posts a CheckMessageTask on a shared Handler; otherwise it forwards the request over IpcClient.
 * The task does any cache housekeeping, queries SimOrderChecker and hands the result to
 * checkChange, which decides whether listeners hear about it and schedules retries. Results are
 * converted to OrderCheckResult and delivered both as typed listener callbacks and as JSON strings
 * to shell Handler.Callback instances.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dualsim.common.DualErrCode;
import dualsim.common.IKcActivationInterface;
import dualsim.common.IKcActivationViewer;
import dualsim.common.IKcApplyInterface;
import dualsim.common.IKcApplyViewer;
import dualsim.common.IKingCardInterface;
import dualsim.common.IKingCardShelInterface;
import dualsim.common.OrderCheckResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import kcsdkint.ConfigKeys;
import kcsdkint.FetchResult;
import kcsdkint.KcActivationView;
import kcsdkint.KcApplyView;

import org.json.JSONObject;

public class KingCardManager2 implements IKingCardInterface, IKingCardShelInterface {
    /**
     * Volatile so that the double-checked locking in getInstance never exposes a partly
     * constructed instance to another thread.
     */
    private static volatile KingCardManager2 sInstance;
    /**
     * These two flags guard the two halves of registerListeners, so the IPC handlers and the
     * broadcast receiver are each set up at most once per instance.
     */
    private boolean listenersRegistered;
    private boolean receiverRegistered;
    /**
     * True until the first change notification, and notifyChangeResult clears it. After that,
     * checkChange reports successes only when isSameResult flags them as changed, and errors only
     * when they replace a stale cache entry.
     */
    private volatile boolean allowNotify;
    /**
     * Vectors synchronize add and remove. The notify loops iterate over ArrayList copies, so a
     * listener can unregister itself during a callback.
     */
    private Vector<IKingCardInterface.OnChangeListener> changeListeners;
    private Handler handler;
    private Vector<Handler.Callback> shellCallbacks;
    /**
     * Retry back-off in milliseconds. The first NET_RETRY after a non-reportable error waits
     * firstRetryDelay (60000), and later ones wait maxRetryDelay (300000); retryCount selects
     * between the two.
     */
    private long firstRetryDelay;
    private long maxRetryDelay;
    private int retryCount;

    private KingCardManager2() {
        this.listenersRegistered = false;
        this.receiverRegistered = false;
        this.allowNotify = true;
        this.changeListeners = new Vector();
        this.shellCallbacks = new Vector();
        this.firstRetryDelay = 60000;
        this.maxRetryDelay = 300000;
    }

    /**
     * The unsynchronized read skips the lock once the instance exists. The second check inside the
     * lock stops two racing threads from each creating an instance.
     */
    public static KingCardManager2 getInstance() {
        if (sInstance == null) {
            synchronized (KingCardManager2.class) {
                if (sInstance == null) {
                    sInstance = new KingCardManager2();
                }
            }
        }
        return sInstance;
    }

    // Returns true when the two results differ.
    private static boolean isSameResult(FetchResult left, FetchResult right) {
        // The method starts by assuming a change and clears that only when errorCode and
        // isKingCard match, DataFormatter finds no difference in phoneNumber or imsi, and the
        // unicomResult product values are equal.
        boolean changed = true;
        if ((left != null || right == null) && (left == null || right != null)
                && left.errorCode == right.errorCode && left.isKingCard == right.isKingCard
                && !DataFormatter.differs(left.phoneNumber, right.phoneNumber)
                && !DataFormatter.differs(left.imsi, right.imsi)) {
            // If unicomResult is null on either side, the product read throws, productChanged
            // stays true, and the pair counts as changed.
            boolean productChanged = true;
            try {
                productChanged = left.unicomResult.product != right.unicomResult.product;
            } catch (Throwable th) {
            }
            if (!productChanged) {
                changed = false;
            }
        }
        return changed;
    }

    /**
     * Clears PhoneGetCache unless the cloud key CLEAR_PHONE_CACHE is exactly 0; a missing key
     * reads as -1 and still clears. Any Throwable is swallowed.
     */
    public static void clearCachedResult() {
        try {
            ConfigProvider config = ServiceLocator.get(ConfigService.class).getConfig();
            if (config.getInt(ConfigKeys.CloudKeys.CLEAR_PHONE_CACHE, -1) != 0) {
                PhoneGetCache.getInstance();
                PhoneGetCache.clearCache(true);
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Clearing allowNotify before notifying marks the first change notification as delivered, so
     * later unchanged results are not announced again. The debug-mode flag is passed as the
     * broadcast argument.
     */
    private void notifyChangeResult(FetchResult fetchResult) {
        this.allowNotify = false;
        notifyChange(toOrderCheckResult(fetchResult), LicenceSdkEnv.isDebugMode());
    }

    public static FetchResult getCachedResult() {
        PhoneGetCache.getInstance();
        return PhoneGetCache.getLastResult();
    }

    private void notifyNetworkResult(FetchResult fetchResult) {
        notifyNetworkChange(toOrderCheckResult(fetchResult), LicenceSdkEnv.isDebugMode());
    }

    /**
     * Lazily creates the Handler on the looper supplied by HandlerModule. If creation throws, the
     * stack trace is printed, null is returned, and creation is tried again on the next call.
     */
    private Handler getHandler() {
        if (this.handler == null) {
            try {
                this.handler = new Handler(ServiceLocator.get(HandlerModule.class).getLooper()) {

                    @Override
                    public final void handleMessage(Message message) {
                        super.handleMessage(message);
                        // Only messages with what == 1 that carry a Runnable are executed;
                        // notifyCheck and the retry path post CheckMessageTask instances this way.
                        if (message.what == 1) {
                            Object obj = message.obj;
                            if (obj != null && (obj instanceof Runnable)) {
                                ((Runnable) obj).run();
                            }
                        }
                    }
                };
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.handler;
    }

    /**
     * Maps a FetchResult to the public OrderCheckResult; fetchResult must be non-null. Example:
     * errorCode 0, isKingCard false and an empty phoneNumber give kingcard -1, operator from
     * NumberClassifier.classifyCode(imsi), and no phoneNum.
     */
    private static OrderCheckResult toOrderCheckResult(FetchResult fetchResult) {
        int kingcard;
        int hasNumber;
        int operator = 1;
        OrderCheckResult orderCheckResult = new OrderCheckResult();
        // kingcard is 0 for any nonzero errorCode; otherwise it is 1 or -1 depending on
        // isKingCard.
        if (fetchResult.errorCode != 0) {
            kingcard = 0;
        } else if (fetchResult.isKingCard) {
            kingcard = 1;
        } else {
            kingcard = -1;
        }
        orderCheckResult.kingcard = kingcard;
        // product falls back to 0 and stateTag to null when there is no unicomResult.
        orderCheckResult.product = fetchResult.unicomResult != null ? fetchResult.unicomResult.product : 0;
        orderCheckResult.stateTag = fetchResult.unicomResult != null ? fetchResult.unicomResult.stateTag : null;
        // Only an 11-character number is masked into phoneNum. Other non-empty numbers leave
        // phoneNum unset but still count as having a number below.
        if (fetchResult.phoneNumber != null && fetchResult.phoneNumber.length() == 11) {
            orderCheckResult.phoneNum = NumberFilter.maskPhoneNumber(fetchResult.phoneNumber);
        }
        if (TextUtils.isEmpty(fetchResult.phoneNumber)) {
            hasNumber = 0;
        } else {
            hasNumber = 1;
        }
        // operator stays 1 whenever a phone number is present; only without one is it derived from
        // the IMSI.
        if (hasNumber == 0) {
            operator = NumberClassifier.classifyCode(fetchResult.imsi);
        }
        orderCheckResult.operator = operator;
        orderCheckResult.activationUrl = ActivationUrlProvider.buildUrl(fetchResult, false);
        orderCheckResult.errorCode = fetchResult.errorCode;
        orderCheckResult.subErrorCode = fetchResult.subErrorCode;
        // The APN travels in the generic extra field, and shell callbacks see it under the key
        // extra in change notifications.
        orderCheckResult.extra = fetchResult.apn;
        return orderCheckResult;
    }

    @Override
    public void registerOnChangeListener(IKingCardInterface.OnChangeListener onChangeListener) {
        // Null and already-registered listeners are ignored. A new listener schedules a
        // non-immediate check so that it receives a fresh result.
        if (onChangeListener != null && !this.changeListeners.contains(onChangeListener)) {
            this.changeListeners.add(onChangeListener);
            notifyCheck("FIRST_REGISTER_LISTENER", false, null);
        }
    }

    @Override
    public void unRegisterOnChangeListener(IKingCardInterface.OnChangeListener onChangeListener) {
        if (onChangeListener != null && this.changeListeners.contains(onChangeListener)) {
            this.changeListeners.remove(onChangeListener);
        }
    }

    @Override
    public void registerShellOnChangeListener(Handler.Callback callback) {
        // Duplicates are ignored. Each new shell callback triggers the same non-immediate check as
        // a typed listener does.
        if (this.shellCallbacks != null && !this.shellCallbacks.contains(callback)) {
            this.shellCallbacks.add(callback);
            notifyCheck("FIRST_REGISTER_LISTENER", false, null);
        }
    }

    @Override
    public void unRegisterShellOnChangeListener(Handler.Callback callback) {
        if (this.shellCallbacks != null && this.shellCallbacks.contains(callback)) {
            this.shellCallbacks.remove(callback);
        }
    }

    @Override
    public Vector<IKingCardInterface.OnChangeListener> getOnChangeListeners() {
        // Returns the live Vector, so any additions or removals made by callers change who is
        // notified.
        return this.changeListeners;
    }

    @Override
    public IKcApplyViewer generateApplyViewer(Context context) {
        return new KcApplyView(context);
    }

    @Override
    public IKcApplyInterface generateApplyInterface(Context context) {
        return new KcApplyInterfaceImpl(context);
    }

    @Override
    public IKcActivationViewer generateActivationView(Context context) {
        return new KcActivationView(context);
    }

    @Override
    public IKcActivationInterface generateActivationInterface(Context context) {
        return new KcActivationInterfaceImpl(context);
    }

    @Override
    public OrderCheckResult getResult() {
        // Prefers the cached FetchResult. If there is none, or reading or converting it throws,
        // the method falls back to an empty OrderCheckResult that carries only the default
        // activation URL.
        try {
            PhoneGetCache.getInstance();
            FetchResult lastResult = PhoneGetCache.getLastResult();
            if (lastResult != null) {
                return toOrderCheckResult(lastResult);
            }
        } catch (Throwable th) {
            ErrorLogger.error("KcState", th);
        }
        OrderCheckResult orderCheckResult = new OrderCheckResult();
        orderCheckResult.activationUrl = ActivationUrlProvider.getDefaultUrl(false);
        return orderCheckResult;
    }

    @Override
    public String getGuid() {
        return ServiceLocator.get(GuidModule.class).getGuid();
    }

    /**
     * Runnable posted on the shared Handler. It performs any cache housekeeping tied to the
     * triggering action, then queries the order state and passes it to checkChange; all Throwables
     * are swallowed.
     */
    final class CheckMessageTask implements Runnable {
        private String action;
        private Intent intent;

        public CheckMessageTask(String action, Intent intent) {
            this.action = action;
            this.intent = intent;
        }

        @Override
        public final void run() {
            int slot;
            try {
                ErrorLogger.info("KcState", "auto_check_msg: " + this.action);
                // On a connectivity change: refresh through SimInterfaceImpl when any network is
                // available, clear the dual-SIM cache when mobile data is connected, then decide
                // whether to clear the phone cache.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(this.action)) {
                    try {
                        if (NetworkUtils3.isNetworkAvailable(LicenceSdkEnv.getAppContext())) {
                            SimInterfaceImpl.getInstance().fetchSoluAndSaveSafely();
                        }
                        boolean mobileConnected = NetworkUtils3.isMobileConnected(LicenceSdkEnv.getAppContext());
                        if (mobileConnected) {
                            ServiceLocator.get(DualSimService.class).clearCache();
                        }
                        ConfigProvider config = ServiceLocator.get(ConfigService.class).getConfig();
                        // The flag ends up true only on a dual-SIM adapter whose active data slot
                        // has a non-empty IMSI; in that case the phone cache is left alone.
                        boolean isDualSimAdapter = SimInterfaceImpl.getInstance().isDualSimAdapter();
                        if (isDualSimAdapter) {
                            isDualSimAdapter = !TextUtils.isEmpty(
                                    SimInterfaceImpl.getInstance().getSlotIMSI(
                                            SimInterfaceImpl.getInstance()
                                                    .getActiveDataTrafficSimSlot(
                                                            LicenceSdkEnv.getAppContext()),
                                            LicenceSdkEnv.getAppContext()));
                        }
                        // Clearing the phone cache needs mobile data connected, no IMSI-bearing
                        // dual-SIM data slot, and the NET_CHANGE_CLEAR_ENABLED pref, which
                        // defaults to true.
                        if (mobileConnected && !isDualSimAdapter
                                && config.getBoolean(ConfigKeys.PrefKeys.NET_CHANGE_CLEAR_ENABLED, true)) {
                            long minInterval = config.getLong(
                                    ConfigKeys.CloudKeys.NET_CHANGE_CLEAR_INTERVAL, -1L);
                            // A value of -1 means the cloud interval is unset, so the
                            // default-interval key is read instead, and it falls back to 5000 ms.
                            if (minInterval == -1) {
                                minInterval = config.getLong(
                                        ConfigKeys.CloudKeys.DEFAULT_NET_CHANGE_CLEAR_INTERVAL, 5000L);
                            }
                            long lastClearTime = config.readLong(ConfigKeys.PrefKeys.NET_CHANGE_CLEAR_TIME);
                            // Rate limit example: with a 5000 ms interval and the last clear 3000
                            // ms ago, 3000 < 5000, so nothing is cleared. At 6000 ms the cache is
                            // cleared and the new time is stored.
                            if (System.currentTimeMillis() - lastClearTime < minInterval) {
                                ErrorLogger.info("kccache",
                                        "[MSG_NET_CHANGE_CLEAR] - Insufficient time interval between changes. min:"
                                                + minInterval);
                            } else {
                                // beginEdit and commit bracket the timestamp write, and the cache
                                // clear happens between them.
                                config.beginEdit();
                                PhoneGetCache.getInstance();
                                PhoneGetCache.clearCache(false);
                                config.putLong(ConfigKeys.PrefKeys.NET_CHANGE_CLEAR_TIME,
                                        System.currentTimeMillis());
                                config.commit();
                                ErrorLogger.info("kccache", "[MSG_NET_CHANGE_CLEAR] - cache cleared.");
                            }
                        }
                    } catch (Throwable th) {
                        ErrorLogger.error("kccache", th);
                    }
                } else if ("android.intent.action.SIM_STATE_CHANGED".equals(this.action)) {
                    Intent intent = this.intent;
                    try {
                        ConfigProvider config = ServiceLocator.get(ConfigService.class).getConfig();
                        int savedSlot = config.readInt(ConfigKeys.PrefKeys.SIM_SLOT);
                        if (intent == null) {
                            slot = -1;
                        } else {
                            slot = intent.getIntExtra("slot", -1);
                        }
                        // A missing intent or slot extra maps to -1. Any slot that differs from
                        // the saved one, including a change to or from -1, clears the cache and
                        // saves the new slot.
                        if (slot != savedSlot) {
                            config.beginEdit();
                            PhoneGetCache.getInstance();
                            PhoneGetCache.clearCache(false);
                            config.putInt(ConfigKeys.PrefKeys.SIM_SLOT, slot);
                            config.commit();
                            ErrorLogger.info("kccache", "[MSG_SIM_CHANGED] - cache cleared.");
                        }
                    } catch (Throwable th2) {
                        ErrorLogger.error("kccache", th2);
                    }
                }
                // Actions with no housekeeping, such as NET_RETRY, FIRST_REGISTER_LISTENER or the
                // Wi-Fi AP broadcast, go straight to this fresh order query.
                KingCardManager2.this.checkChange(SimOrderChecker.queryOrder());
            } catch (Throwable th3) {
            }
        }
    }

    /**
     * Schedules a state check. When LicenceSdkEnv.isDebugMode() is true, the check runs in this
     * process through the Handler. Otherwise the message type, immediate flag and intent are
     * bundled and sent through IpcClient.
     */
    public void notifyCheck(String msgType, boolean immediate, Intent intent) {
        if (LicenceSdkEnv.isDebugMode()) {
            ErrorLogger.debug("KcState", PackageUtil.getProcessName(LicenceSdkEnv.getAppContext())
                    + "-- notifyCheck msg: " + msgType + "   immediate: " + immediate);
            try {
                // Removing pending what == 1 messages first coalesces bursts, including a queued
                // retry, so only the latest check stays queued. It runs after 3000 ms unless
                // immediate is set.
                getHandler().removeMessages(1);
                getHandler().sendMessageDelayed(
                        Message.obtain(getHandler(), 1,
                                new CheckMessageTask(msgType, intent)),
                        immediate ? 0 : 3000);
                return;
            } catch (Exception e) {
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("msgType", msgType);
        bundle.putBoolean("immediate", immediate);
        bundle.putParcelable("extra", intent);
        ServiceLocator.get(IpcClient.class).send(3, 536870914, bundle, null);
    }

    /**
     * Logs the fetched result, updates the cache, and notifies listeners. It then resets or
     * schedules retries depending on whether the error code is reportable; fetchResult must be
     * non-null.
     */
    public void checkChange(FetchResult fetchResult) {
        StringBuilder append = new StringBuilder()
                .append("[checkChange]: ");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("errorCode:").append(fetchResult.errorCode)
                .append("subErrorCode:").append(fetchResult.subErrorCode).append(", isKingCard:")
                .append(fetchResult.isKingCard).append(", apn:").append(fetchResult.apn)
                .append(", requestParamType:").append(fetchResult.requestParamType).append(", requestParamValue:")
                .append(fetchResult.requestParamValue);
        if (fetchResult.unicomResult != null) {
            stringBuffer.append(", unicomRet:").append(fetchResult.unicomResult.ret);
            stringBuffer.append(", Product:").append(fetchResult.unicomResult.product);
        }
        if (fetchResult.phoneResult != null) {
            stringBuffer.append(", phone-ErrorCode:").append(fetchResult.phoneResult.errorCode)
                    .append("[").append(DualErrCode.printCodeName(fetchResult.phoneResult.errorCode))
                    .append("], phone-Source:").append(fetchResult.phoneResult.source)
                    .append(", phone-subErrCode:").append(fetchResult.phoneResult.subErrorCode)
                    .append(", phone-Ip:").append(fetchResult.phoneResult.ip)
                    .append(", phone-NetworkCode:").append(fetchResult.phoneResult.networkCode)
                    .append(", phone-imsi:").append(fetchResult.phoneResult.imsi);
        }
        ErrorLogger.info("KcState", append.append(stringBuffer.toString()).toString());
        if (fetchResult.errorCode == 0) {
            getInstance();
            PhoneGetCache.getInstance();
            // changed is true when the new result differs from the cached one, as decided by
            // isSameResult. The new result is saved whether or not it changed.
            boolean changed = isSameResult(PhoneGetCache.getLastResult(), fetchResult);
            PhoneGetCache.getInstance();
            PhoneGetCache.saveResult(fetchResult);
            // A change notification goes out on a real change, or while allowNotify is still true
            // (the first result). The network notification is sent every time.
            if (changed || this.allowNotify) {
                notifyChangeResult(fetchResult);
            }
            notifyNetworkResult(fetchResult);
        } else {
            getInstance();
            PhoneGetCache.getInstance();
            FetchResult lastResult = PhoneGetCache.getLastResult();
            // On error, the cache is replaced only when it is empty or stale. Before the first
            // change notification, a still-valid cached result is announced instead of the error.
            if (lastResult == null) {
                PhoneGetCache.getInstance();
                PhoneGetCache.saveResult(fetchResult);
                lastResult = fetchResult;
            } else {
                boolean isSameMonth;
                PhoneGetCache.getInstance();
                if (lastResult == null) {
                    isSameMonth = true;
                } else if (lastResult.cacheType == 1) {
                    isSameMonth = !PhoneGetCache.isFetchTimeValid(lastResult.fetchTime);
                } else {
                    isSameMonth = !PhoneGetCache.isSameMonth(lastResult.fetchTime);
                }
                if (isSameMonth) {
                    PhoneGetCache.getInstance();
                    PhoneGetCache.saveResult(fetchResult);
                    lastResult = fetchResult;
                } else if (!this.allowNotify) {
                    lastResult = null;
                }
            }
            if (lastResult != null) {
                notifyChangeResult(lastResult);
            }
            // The network callback always receives the fresh error result, not the cached one.
            notifyNetworkResult(fetchResult);
        }
        // A reportable error code ends the retry cycle and resets the back-off. Otherwise a
        // NET_RETRY task is queued, replacing any pending check.
        if (NumberFilter.isReportable(fetchResult.errorCode)) {
            this.retryCount = 0;
            return;
        }
        try {
            getHandler().removeMessages(1);
            CheckMessageTask checkMessageTask = new CheckMessageTask("NET_RETRY",
                    null);
            Handler handler = getHandler();
            Message obtain = Message.obtain(getHandler(), 1, checkMessageTask);
            // A retryCount of 0 waits firstRetryDelay and any higher count waits maxRetryDelay, so
            // the first retry comes after 60000 ms and each later one after 300000 ms.
            handler.sendMessageDelayed(obtain,
                    this.retryCount == 0 ? this.firstRetryDelay : this.maxRetryDelay);
            this.retryCount++;
            // Wrapping to 2 rather than 0 keeps the long delay in force and keeps the counter from
            // overflowing.
            if (this.retryCount == Integer.MAX_VALUE) {
                this.retryCount = 2;
            }
        } catch (Exception e) {
        }
    }

    /**
     * When broadcast is true, the result is pushed through PushSender (if one is available) and
     * local listeners are notified. When it is false, local listeners are notified only outside
     * debug mode.
     */
    public void notifyChange(OrderCheckResult orderCheckResult, boolean broadcast) {
        ErrorLogger.info("KcState", "[notifyChange] - (" + broadcast + ") " + orderCheckResult);
        if (broadcast) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("state", orderCheckResult);
            if (ServiceLocator.get(PushSender.class) != null) {
                ServiceLocator.get(PushSender.class).send(3, 536870929, bundle, new Bundle());
            }
        }
        if (broadcast || !LicenceSdkEnv.isDebugMode()) {
            if (this.changeListeners.size() != 0) {
                // Iterating over a copy lets a listener register or unregister during onChanged
                // without a ConcurrentModificationException.
                Iterator it = new ArrayList<>(this.changeListeners).iterator();
                while (it.hasNext()) {
                    ((IKingCardInterface.OnChangeListener) it.next()).onChanged(orderCheckResult);
                }
            }
            if (this.shellCallbacks.size() != 0) {
                Iterator it2 = new ArrayList<>(this.shellCallbacks).iterator();
                while (it2.hasNext()) {
                    Handler.Callback callback = (Handler.Callback) it2.next();
                    // Shell callbacks receive this JSON as a string in a what 0 message. If a put
                    // throws, the error is only logged and the partly filled object is still sent.
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("kingcard", orderCheckResult.kingcard);
                        jSONObject.put("activationUrl", orderCheckResult.activationUrl);
                        jSONObject.put("phoneNum", orderCheckResult.phoneNum);
                        jSONObject.put("operator", orderCheckResult.operator);
                        jSONObject.put("product", orderCheckResult.product);
                        jSONObject.put("errorCode", orderCheckResult.errorCode);
                        jSONObject.put("subErrorCode", orderCheckResult.subErrorCode);
                        jSONObject.put("extra", orderCheckResult.extra);
                    } catch (Throwable th) {
                        ErrorLogger.printError();
                    }
                    Message message = new Message();
                    message.obj = jSONObject.toString();
                    message.what = 0;
                    callback.handleMessage(message);
                }
            }
        }
    }

    /**
     * Setup that is safe to repeat: the three IPC handlers are registered once. The push stub,
     * broadcast receiver and action subscription are set up once, and only when withReceiver is
     * true.
     */
    public void registerListeners(boolean withReceiver) {
        if (!this.listenersRegistered) {
            // Each of the three IpcClient registrations uses first argument 3 and a factory that
            // returns an EmptyFactoryResult.
            ServiceLocator.get(IpcClient.class).register(3,
                    536870929, new ServiceFactory2() {
                        @Override
                        public final Object create() {
                            return new EmptyFactoryResult();
                        }
                    });
            ServiceLocator.get(IpcClient.class).register(3,
                    536870930, new ServiceFactory2() {
                        @Override
                        public final Object create() {
                            return new EmptyFactoryResult();
                        }
                    });
            ServiceLocator.get(IpcClient.class).register(3,
                    536870931, new ServiceFactory2() {
                        @Override
                        public final Object create() {
                            return new EmptyFactoryResult();
                        }
                    });
            this.listenersRegistered = true;
        }
        if (withReceiver && !this.receiverRegistered) {
            if (ServiceLocator.get(PushSender.class) != null) {
                ServiceLocator.get(PushSender.class).register(3, new ServiceFactory2() {
                    @Override
                    public final Object create() {
                        return new RemoteCallStub();
                    }
                });
            }
            // The receiver forwards each broadcast's action to notifyCheck as a non-immediate
            // check, using an empty string when the intent is null, and passes the intent along
            // for the SIM slot lookup.
            BroadcastReceiver stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        String str = "";
                        if (intent != null) {
                            str = intent.getAction();
                        }
                        KingCardManager2.this.notifyCheck(str, false, intent);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            };
            // Wi-Fi AP, SIM state and connectivity changes all trigger checks; only the last two
            // get special cache handling in CheckMessageTask.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
            intentFilter.addAction("android.intent.action.SIM_STATE_CHANGED");
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            try {
                LicenceSdkEnv.getAppContext().registerReceiver(stateReceiver, intentFilter);
            } catch (Throwable th) {
                ErrorLogger.error("KcState", th);
            }
            // Subscribes a CheckListener to seven action ids through ActionSubscriber.
            List<Integer> arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(6032));
            arrayList.add(Integer.valueOf(6034));
            arrayList.add(Integer.valueOf(6039));
            arrayList.add(Integer.valueOf(6040));
            arrayList.add(Integer.valueOf(2071));
            arrayList.add(Integer.valueOf(6048));
            arrayList.add(Integer.valueOf(6200));
            ServiceLocator.get(ActionSubscriber.class)
                    .subscribe(arrayList, new CheckListener());
            this.receiverRegistered = true;
        }
    }

    /**
     * Uses the same delivery rules as notifyChange, but listeners get onNetworkChanged and shell
     * callbacks receive a what 1 message.
     */
    public void notifyNetworkChange(OrderCheckResult orderCheckResult, boolean broadcast) {
        ErrorLogger.info("KcState",
                "[notifyNetworkChange] - (" + broadcast + ") " + orderCheckResult);
        if (broadcast) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("state", orderCheckResult);
            if (ServiceLocator.get(PushSender.class) != null) {
                ServiceLocator.get(PushSender.class).send(3, 536870930, bundle, new Bundle());
            }
        }
        if (broadcast || !LicenceSdkEnv.isDebugMode()) {
            if (this.changeListeners.size() != 0) {
                Iterator it = new ArrayList<>(this.changeListeners).iterator();
                while (it.hasNext()) {
                    ((IKingCardInterface.OnChangeListener) it.next())
                            .onNetworkChanged(orderCheckResult);
                }
            }
            if (this.shellCallbacks.size() != 0) {
                Iterator it2 = new ArrayList<>(this.shellCallbacks).iterator();
                while (it2.hasNext()) {
                    Handler.Callback callback = (Handler.Callback) it2.next();
                    // This JSON adds stateTag but leaves out errorCode, subErrorCode and extra,
                    // unlike the change-notification JSON.
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("kingcard", orderCheckResult.kingcard);
                        jSONObject.put("activationUrl", orderCheckResult.activationUrl);
                        jSONObject.put("phoneNum", orderCheckResult.phoneNum);
                        jSONObject.put("operator", orderCheckResult.operator);
                        jSONObject.put("product", orderCheckResult.product);
                        jSONObject.put("stateTag", orderCheckResult.stateTag);
                    } catch (Throwable th) {
                        ErrorLogger.printError();
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = jSONObject.toString();
                    callback.handleMessage(message);
                }
            }
        }
    }
}
