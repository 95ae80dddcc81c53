/*
 * Runs as a foreground daemon service that starts the main service and answers push starts with a
 * result broadcast. Each non-internal start goes through handleStartIntent: it reads the start
 * scene, starts WnsMain once per instance and samples a report. A scene-2 start with a valid uin
 * posts message 0 to the static main-looper pushHandler. That handler checks the current servant,
 * may show push acts parsed from JSON, and broadcasts a result code. In detect mode it waits
 * instead: detectReceiver turns a local PUSH_RECEIVED broadcast into message 1, and a delayed
 * message 2 is the timeout.
 */
package com.tencent.wns.export;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.data.Const;
import com.tencent.wns.service.AbstractBizServant;
import com.wns.daemon.service.ForegroundDaemonService;

import zalrenix.AppGlobals;
import zalrenix.DaemonLog;
import zalrenix.KeyValueEncoder;
import zalrenix.KeyValuePacket;
import zalrenix.ServantHost;
import zalrenix.StatReporter;
import zalrenix.Logger3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmptyService
        extends ForegroundDaemonService {

    /**
     * Last uin taken by handleStartIntent, set before message 0 is posted; message 1 sends 0 when
     * the broadcast uin equals it, else 3001. It starts at 0 and is only ever set to values of
     * 10000 or more.
     */
    private static long lastUin;
    /**
     * Only these pushtype values are kept by parsePushActData; others are logged and skipped.
     */
    private static final List<Integer> pushActTypes = Arrays.asList(1, 2, 4);
    /**
     * Set once this instance has started WnsMain; its value before that tells reportStartSource
     * whether the start is a repeat.
     */
    private boolean wnsStarted = false;
    /**
     * Read once at class load, so later config changes do not apply; the wait for a push lasts
     * pushActDelay * pushActTimes ms, 1500 * 6 = 9000 ms by default.
     */
    private static final long pushActDelay = ConfigManager.getInstance().getLong("PushActiveCheckDelay", 1500L);
    private static final int pushActTimes = (int) ConfigManager.getInstance().getLong("PushActiveCheckTimes", 6L);

    private Random random = new Random(System.currentTimeMillis());

    /**
     * Bound to the main looper, so messages 0, 1 and 2 run one at a time in posting order; at most
     * one timeout (message 2) is kept pending, and messages 0 and 1 both remove it.
     */
    private static final Handler pushHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // 收到push消息
                case 0:
                    boolean bSend = true;
                    // Codes: 3008 no servant, 3001 uin mismatch, 3003 suspended, 3004 session not
                    // ready, 3006 unparsable act JSON, 3007 show failed, 3009 rejected, 0 shown;
                    // 3005 stays only where the waiting branch sends nothing now.
                    int result = 3005;
                    Pair<Long, String> pushParams = (Pair<Long, String>) msg.obj;
                    long uin = pushParams.first;
                    // Any non-empty push JSON adds 10000 to the code sent, e.g. 3004 becomes
                    // 13004; for the wait it travels in the timeout's arg1.
                    boolean retShifted = !TextUtils.isEmpty(pushParams.second);
                    AbstractBizServant servant = ServantHost.INSTANCE.getServant();
                    if (servant != null) {
                        if (servant.getUin() != uin) {
                            result = 3001;
                        } else if (servant.isSuspended()) {
                            result = 3003;
                        } else if (!servant.isSessionReady()) {
                            result = 3004;
                        } else {
                            // check pending detect
                            if (msg.arg2 > 0) {
                                // arg2 is 1 on the message from handleStartIntent; it is cleared
                                // after one DETECT_NET broadcast, sent only once the servant
                                // matches and its session is ready.
                                Logger3.info("EmptyService", "notify detect net");
                                msg.arg2 = 0;
                                LocalBroadcastManager.getInstance(AppGlobals.getContext()).sendBroadcast(new Intent(Const.LocalAction.DETECT_NET));
                            }
                            // push act show
                            // check this push msg's action
                            if (pushParams.second != null && ConfigManager.getInstance().getLong("PushActiveShow", 0L) == 1L) {
                                // Reached only when push JSON exists and PushActiveShow is 1; an
                                // empty parse result means bad JSON and gives 3006, otherwise each
                                // act is reported once and the code is 0 if the servant showed
                                // them, else 3007.
                                List<Pair<byte[], Long>> acts = parsePushActData(pushParams.second);
                                if (acts == null || acts.isEmpty()) {
                                    Logger3.info("EmptyService", "ivalid push json string＝" + pushParams.second);
                                    result = 3006;
                                    msg.obj = new Pair<>(pushParams.first, null);
                                } else {
                                    Logger3.info("EmptyService", "showing " + acts.size() + " act pushes");
                                    reportPushActive("wns.push.act.data.count", uin, acts.size());
                                    result = servant.showPushActs(acts, (byte) 2) ? 0 : 3007;
                                }
                            } else if (EmptyService.isPushActiveDetectEnabled()) {
                                // No code is sent now; message 1 or the timeout sends it later.
                                Logger3.info("EmptyService", "Settings.PUSH_ACT_SHOW closed,or null push json=" + pushParams.second + ",use net detect open , waiting for push");
                                bSend = false;
                            } else {
                                // Neither showing nor detect mode applies, so the act is turned
                                // down with 3009.
                                result = 3009;
                                Logger3.info("EmptyService", "reject this push act, json = " + pushParams.second);
                            }
                        }
                    } else {
                        Logger3.info("EmptyService", "not login");
                        result = 3008;
                    }

                    if (!bSend) {
                        // wait for the push, notify QQ on timeout
                        Logger3.info("EmptyService", "delay " + pushActDelay * pushActTimes + "s to wait push,uin=" + uin);

                        // 清除可能的等待消息，只显示最后一条
                        if (pushHandler.hasMessages(2)) {
                            Logger3.info("EmptyService", "remove a pending timeout msg");
                            pushHandler.removeMessages(2);
                        }
                        // obj holds the boxed uin and arg1 the shift flag, since message 2
                        // rebuilds the broadcast from these alone.
                        Message timeoutMsg = pushHandler.obtainMessage(2, uin);

                        timeoutMsg.arg1 = retShifted ? 1 : 0;
                        pushHandler.sendMessageDelayed(timeoutMsg, pushActDelay * pushActTimes);

                    } else {
                        // notify QQ right away
                        sendQqBroadcastShifted(uin, result, retShifted);
                    }
                    break;

                // push received while waiting
                case 1:
                    // Acts only while a timeout is pending, so a local push with no wait, or after
                    // the timeout fired, is just logged. The code here is never shifted, and arg1,
                    // the push count, is reported that many times.
                    if (pushHandler.hasMessages(2)) {
                        pushHandler.removeMessages(2);
                        // obj is the boxed long posted by detectReceiver; parsing its text gives
                        // the value back.
                        long l = Long.valueOf(msg.obj.toString());
                        notifyQqBroadcast(l, l == lastUin ? 0 : 3001);

                        reportPushActive("wns.push.act.count", l, msg.arg1);
                    } else {
                        Logger3.info("EmptyService", "has no pending push act");
                    }
                    break;

                // wait for push timed out
                case 2:
                    // Timeout sends 3005, or 13005 when the original push carried JSON.
                    long uin2 = Long.parseLong(msg.obj.toString());
                    Logger3.info("EmptyService", "wait for push timeout uin=" + uin2);
                    sendQqBroadcastShifted(uin2, 3005, msg.arg1 == 1);
                    break;
                default:
                    // should not happen
                    super.handleMessage(msg);
                    Logger3.info("EmptyService", "unknown msg " + msg);
                    break;
            }
        }
    };

    /**
     * Sends the code as given, without the 10000 shift.
     */
    static void notifyQqBroadcast(long uin, int result) {
        sendQqBroadcast(uin, result);
    }

    /**
     * PushActiveUseDetect is checked again on each broadcast, so turning it off stops new message
     * 1 posts even while registered. A missing uin extra reads 0, which cannot equal lastUin while
     * a timeout is pending.
     */
    private static final BroadcastReceiver detectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConfigManager.getInstance().getLong("PushActiveUseDetect", 0L) == 1L) {
                if (intent == null) return;
                if (Const.LocalAction.PUSH_RECEIVED.equalsIgnoreCase(intent.getAction())) {
                    long uin = intent.getLongExtra("param_uin", 0);
                    int pushCount = intent.getIntExtra("param_push_count", 0);

                    Logger3.info("EmptyService", "recv localbroadcast push uin = " + uin + ",pushCount=" + pushCount);
                    pushHandler.obtainMessage(1, pushCount, 0, uin).sendToTarget();
                }
            }
        }
    };

    @SuppressWarnings("unchecked")
    private static List<Pair<byte[], Long>> parsePushActData(String json) {
        Logger3.info("EmptyService", "parsePushActData=" + json);
        if (TextUtils.isEmpty(json)) {
            return Collections.EMPTY_LIST;
        }
        try {
            JSONArray jsonArr = new JSONArray(json);

            List<Pair<byte[], Long>> ret = new ArrayList<>();
            int arrLen = jsonArr.length();
            for (int i = 0; i < arrLen; ++i) {
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                if (jsonObj == null)
                    continue;
                int pushtype = jsonObj.getInt("pushtype");
                if (pushActTypes.contains(pushtype)) {
                    long addTime = jsonObj.getLong("addTime");
                    Iterator<String>  keyIterator = jsonObj.keys();
                    if (keyIterator == null || !keyIterator.hasNext()) {
                        continue ;
                    }
                    KeyValuePacket udpWrapper = new KeyValuePacket();
                    ((KeyValueEncoder) udpWrapper).setEncoding("utf-8");

                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        udpWrapper.put(key, jsonObj.get(key));
                    }
                    ret.add(new Pair<byte[], Long>(udpWrapper.encode(), addTime));
                } else
                    Logger3.info("EmptyService", "unknown push act type " + pushtype);
            }
            return ret;
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Sends count separate stat reports; a count of zero or less sends none.
     */
    private static void reportPushActive(String reportName, long uin, int count) {
        // get push act uin and all push
        Logger3.info("EmptyService", "report push active " + reportName + ", count=" + count + ",uin=" + uin);
        for (int i = 0; i < count; ++i) {
            StatReporter.getInstance().report(reportName, uin, 0, 0);
        }
    }

    /**
     * Reports the code to stats first, then sends an intent limited by setPackage to one package,
     * with param_uin and param_ret extras.
     */
    private static void sendQqBroadcast(long uin, int result) {
        Logger3.info("EmptyService", "send broadcast to notify qq uin = " + uin + ", ret=" + result);
        StatReporter.getInstance().report("wns.push.broad", uin, result, 0);

        Intent intent = new Intent();
        intent.setAction("com.tencent.mobileqq.qzone.ACTION_CALL_QZONE_WNS");
        intent.setPackage("com.tencent.mobileqq");
        intent.putExtra("param_uin", uin);
        intent.putExtra("param_ret", result);
        AppGlobals.sendBroadcast(intent);
        Logger3.info("EmptyService", "send broadcast to notify qq uin = " + uin + ", ret=" + result + ",end");
    }

    /**
     * Adds 10000 when retShifted, e.g. 3005 becomes 13005.
     */
    private static void sendQqBroadcastShifted(long uin, int ret, boolean retShifted) {
        Logger3.info("EmptyService", "send broadcast to notify qq uin = " + uin + ", ret=" + ret + ", shiftRet=" + retShifted);
        sendQqBroadcast(uin, retShifted ? ret + 10000 : ret);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

    }

    /**
     * Reports about one start in every sample (default 20): random.nextInt() may be negative, but
     * its remainder is still 0 for multiples of sample. A repeat start adds 10000, so scene 2 is
     * reported as 10002.
     */
    private void reportStartSource(int startSource, boolean retried) {
        // 采样上报
        int sample = (int) ConfigManager.getInstance().getLong("AccReportSamples", 20L);
        if (random.nextInt() % sample == 0) {
            StatReporter.getInstance().report("wns.start.source.all", 0, retried ? startSource + 10000 : startSource, 0);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (isDaemonEnabled()) {
                Logger3.info("EmptyService", "starting daemon");
                super.onStartCommand(intent, flags, startId);
            } else {
                Logger3.info("EmptyService", "stopping foreground");
                stopForeground(true);
            }

            if (!isInternalStart(intent)) {
                handleStartIntent(intent);
            } else {
                Logger3.info("EmptyService", "internal start");
            }
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }

        return 0;
    }

    @Override
    public void onCreate() {
        try {
            if (ConfigManager.getInstance().getLong("PushActiveUseDetect", 0L) == 1L) {
                LocalBroadcastManager.getInstance(AppGlobals.getContext()).registerReceiver(detectReceiver, new IntentFilter(Const.LocalAction.PUSH_RECEIVED));
            }
            if (isDaemonEnabled()) {
                DaemonLog.setLogger(new DaemonLog.Logger() {
                    @Override
                    public void i(String tag, String msg) {
                        Logger3.info(tag, msg);
                    }

                    @Override
                    public void w(String tag, String msg) {
                        Logger3.w(tag, msg);
                    }

                    @Override
                    public void i(String tag, String msg, Throwable e) {
                        Logger3.info(tag, msg, e);
                    }
                });
                super.onCreate();
            }
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        try {
            // LocalBroadcastManager ignores unregistering a receiver it does not hold, so this
            // runs whether or not onCreate registered it.
            super.onDestroy();

            LocalBroadcastManager.getInstance(AppGlobals.getContext()).unregisterReceiver(detectReceiver);
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }
    }

    @Override
    public void onLowMemory() {
        try {
            super.onLowMemory();
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        try {
            super.onTrimMemory(level);
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }
    }

    @Override
    public void onRebind(Intent intent) {
        try {
            super.onRebind(intent);
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        try {
            super.onStart(intent, startId);
        } catch (Throwable error) {
            Logger3.info("EmptyService", "", error);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private void handleStartIntent(Intent intent) {
        // startSource stays -1 for a null intent; otherwise param_scene wins over start_source,
        // and 1 is used when neither key exists.
        int startSource = -1;
        // Captured before wnsStarted can be set below, so the first start reports as not retried.
        boolean bRetried = wnsStarted;
        try {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (extras.containsKey("param_scene")) {
                        Logger3.info("EmptyService", "scene from param_scene");
                        startSource = intent.getIntExtra("param_scene", 1);
                    } else if (extras.containsKey("start_source")) {
                        Logger3.info("EmptyService", "scene from start_source");
                        startSource = intent.getIntExtra("start_source", 1);
                    } else {
                        Logger3.info("EmptyService", "scene from no key");
                        startSource = 1;
                    }
                } else {
                    Logger3.info("EmptyService", "intent has no extra");
                    startSource = 1;
                }
            }

            Logger3.info("EmptyService", "start scene = " + startSource + ", started＝" + wnsStarted);
            if (startSource == 2) {
                // Scene 2 is only set from a non-null intent. A uin below 10000, including the -1
                // default, posts nothing.
                long uin = intent.getLongExtra("param_uin", -1);
                Logger3.info("EmptyService", "qq push start uin=" + uin);
                if (uin >= 10000) {
                    lastUin = uin;
                    Message pushMsg = pushHandler.obtainMessage(0,
                            new Pair<>(uin, intent.getStringExtra("param_push_data")));
                    pushMsg.arg1 = pushActTimes + 1;
                    pushMsg.arg2 = 1;// 是否首次消息
                    pushHandler.sendMessage(pushMsg);
                }
            }
            // Starts WnsMain at most once per instance, forwarding the scene as start_source (-1
            // when there was no intent).
            if (!wnsStarted) {
                Logger3.info("EmptyService", "starting wns");
                Intent wnsIntent = new Intent();
                wnsIntent.setComponent(new ComponentName(AppGlobals.getContext(), "com.tencent.wns.service.WnsMain"));
                wnsIntent.putExtra("start_source", startSource);
                AppGlobals.startService(wnsIntent);
                wnsStarted = true;
            }
        } catch (Throwable throwable) {
            Logger3.info("EmptyService", " ", throwable);
        }

        // Outside the try, so the start is still sampled if the handling above threw.
        reportStartSource(startSource, bRetried);
    }

    @Override
    public int getNotifyId() {
        return 15;
    }

    @Override
    public int getNotifyType() {
        return 50;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "QQ空间";
    }

    @Override
    public String getContentText() {
        return "QQ空间已启动";
    }

    @Override
    public int getChannelId() {
        return AppGlobals.getNotificationConfig().getChannelId();
    }

    @Override
    public String getProcessName() {
        return "daemon";
    }

    public static boolean isDaemonEnabled() {
        // Reads through getSettings(), unlike the other flags here, which use
        // ConfigManager.getLong directly.
        return ConfigManager.getInstance().getSettings().getLong("StartDaemon2", 0L) == 1L;
    }

    public static boolean isPushActiveDetectEnabled() {
        // Same flag that gates registering detectReceiver and its handling of each broadcast.
        return ConfigManager.getInstance().getLong("PushActiveUseDetect", 0L) == 1L;
    }
}
