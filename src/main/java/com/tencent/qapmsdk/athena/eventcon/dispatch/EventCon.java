/*
 * Singleton entry point for events. init() stores the callback and settings, applyField() sets the
 * upload strategy, the periods and the shared metadata, and start() begins scheduled uploads.
 * Events passed to report() or dispatch() are dropped until start() has run. After that, each
 * event goes through the file-log path, the realtime queue handled by EventHandler, or both,
 * depending on which UploadStrategy checks it passes. Metadata goes to the EventConMeta singleton,
 * and EventHandler and EventSettings read the timing values back.
 */
package com.tencent.qapmsdk.athena.eventcon.dispatch;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qapmsdk.athena.eventcon.bucket.BucketSet;
import com.tencent.qapmsdk.athena.eventcon.enums.EventField;
import com.tencent.qapmsdk.athena.eventcon.enums.UploadStrategy;
import com.tencent.qapmsdk.athena.eventcon.event.EventRecord;
import com.tencent.qapmsdk.athena.eventcon.log.EventLogWriter;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.ProcessUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件通道接口类
 *
 */

public class EventCon {

    /**
     * Captured once in the constructor and null if BaseInfo.app was null when the singleton was
     * first created. It is used only for the main-process check before cron scheduling.
     */
    private Context appContext;
    private static volatile EventCon instance;
    private boolean initialized = false;
    private boolean started = false;
    /**
     * In start(), 1 schedules cron uploads, 2 and 3 schedule realtime uploads, and any other value
     * schedules nothing.
     */
    private byte uploadStrategy = 1;
    /**
     * In seconds: EventHandler multiplies it by 1000 and compares it with elapsed milliseconds.
     */
    private int realtimePeriod = 60;
    /**
     * Read through EventSettings.getCronPeriod(). start() multiplies it by 60 before scheduling,
     * and the log-file filter shifts the current time back by it.
     */
    private int cronPeriod = 60;

    private Map<String, String> extras = new HashMap<String, String>();

    private EventCon() {
        if (BaseInfo.app != null) {
            appContext = BaseInfo.app.getApplicationContext();
        }
    }

    /**
     * Double-checked locking on the volatile field creates a single instance per process.
     */
    public static EventCon getInstance() {
        if (instance == null) {
            synchronized (EventCon.class) {
                if (instance == null) {
                    instance = new EventCon();
                }
            }
        }

        return instance;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 初始化
     *
     * @param callback 回调函数
     * @param config   配置
     */
    public void init(EventCallback callback, EventConfig config) {
        // A missing app context returns before initialized is set, so a later init() call can
        // retry. Once initialized, further calls are ignored, config included.
        if (!initialized) {
            Logger.INSTANCE.i("QAPM_athena_EventCon", "EventCon init!");

            if (BaseInfo.app == null) {
                Logger.INSTANCE.e("QAPM_athena_EventCon", "EventCon init failed app context is null!");
                return;
            }

            EventStorage.setCallback(callback);
            EventSettings.configure(config);

            if (uploadStrategy != 2) {
                EventLogWriter.getInstance().setEnabled(config != null && config.isLogEnabled());
            }

            initialized = true;
        }
    }

    /**
     * 应用数据
     *
     * @param field 数据字段
     * @param data  数据
     */
    public void applyField(EventField field, Object data) {

        // Fallbacks for mismatched types: non-String data becomes the literal unknown, which the
        // channel setters will store. Non-HashMap data becomes null, which addFlag and addLabel
        // ignore.
        String strData = data instanceof String ? (String) data : "unknown";
        HashMap<?, ?> mapData = data instanceof HashMap<?, ?> ? (HashMap<?, ?>) data : null;

        switch (field) {
            case APP:
                EventConMeta.getInstance().addAppInfo(data instanceof Map ? (Map<String, String>) data : null);
                break;
            case APP_CHANNEL_INSTALL:
                EventConMeta.getInstance().setChannelInstall(strData);
                break;
            case APP_CHANNEL_OPEN:
                EventConMeta.getInstance().setChannelOpen(strData);
                break;
            case UPLOAD_STRATEGY:
                // Unchecked cast: null throws NullPointerException on unboxing and a non-Byte
                // throws ClassCastException, and both propagate to the caller.
                uploadStrategy = (Byte) data;
                break;
            case UPLOAD_CRON_PERIOD:
                // A non-Integer value falls back to 60 instead of failing.
                cronPeriod = data instanceof Integer ? (Integer) data : 60;
                Logger.INSTANCE.d("QAPM_athena_EventCon", "uploadCronFilePeriod is " + cronPeriod);
                break;
            case UPLOAD_REALTIME_PERIOD:
                realtimePeriod = data instanceof Integer ? (Integer) data : 60;
                Logger.INSTANCE.d("QAPM_athena_EventCon", "uploadRealtimePeriod is " + realtimePeriod);
                break;
            case FLAG:
                EventConMeta.getInstance().addFlag(mapData);
                break;
            case LABEL:
                EventConMeta.getInstance().addLabel(mapData);
                break;
            default:
                Logger.INSTANCE.w("QAPM_athena_EventCon", "EventCon can not found the Field：" + field);
                break;
        }
    }

    /**
     * 事件上报
     *
     * @param event 事件
     */
    public void report(EventRecord event) {
        dispatch(event, false);
    }

    /**
     * 事件分发
     *
     * @param event     事件
     * @param immediate 是否立即上报
     */
    public void dispatch(EventRecord event, boolean immediate) {

        // Before either path runs, the shared extras are applied to each event when the map is
        // non-empty.
        if (started) {
            if (extras != null && extras.size() > 0) {
                event.setExtras(extras);
            }

            if (UploadStrategy.isLogStrategy(uploadStrategy)) {
                // With immediate set, the event is written to the log file on the calling thread.
                // Otherwise message 1004 makes EventHandler write it later on its looper thread.
                if (immediate) {
                    EventController.writeEventToFile(event);
                } else {
                    sendImmediate(event);
                }
            }

            // This check is independent of the log check, so a strategy accepted by both helpers
            // sends the event down both paths.
            if (UploadStrategy.isRealtimeStrategy(uploadStrategy)) {
                enqueueEvent(event, immediate);
            }
        } else {
            Logger.INSTANCE.e("QAPM_athena_EventCon", "EventCon is not start!");
        }
    }

    public void enqueueEvent(EventRecord event, boolean immediate) {
        Message msg = new Message();
        msg.what = 1003;
        msg.obj = event;
        // arg1 carries the immediate flag; EventHandler forces a flush when it is 1.
        msg.arg1 = immediate ? 1 : 0;

        EventHandler.getInstance().post(msg);
    }


    public void sendImmediate(EventRecord event) {
        Message msg = new Message();
        msg.what = 1004;
        msg.obj = event;
        EventHandler.getInstance().post(msg);
    }

    /**
     * 启动EventCon，并按上报策略安排定时上报
     */
    public void start() {
        if (!initialized) {
            Logger.INSTANCE.e("QAPM_athena_EventCon", "EventCon is not init!");
            return;
        }
        Logger.INSTANCE.i("QAPM_athena_EventCon", "EventCon start!");
        // Only the first start() after a successful init schedules uploads; later calls just log.
        if (started == false) {
            started = true;

            if (1 == uploadStrategy) {
                // Cron uploads are scheduled only from the main process; with a cron period of 60
                // the scheduler receives 3600.
                scheduleCronUpload(appContext, EventSettings.getCronPeriod() * 60);
            } else if (2 == uploadStrategy || 3 == uploadStrategy) {
                scheduleRealtimeUpload(realtimePeriod);
            }
        }
    }

    private void scheduleCronUpload(Context ctx, int periodInMillis) {
        if (ProcessUtil.isMainProcess(ctx)) {
            UploadScheduler.getInstance().scheduleCron(periodInMillis);
        }
    }

    private void scheduleRealtimeUpload(int period) {
        UploadScheduler.getInstance().scheduleRealtime(period);
    }

    /**
     * 获取当前所有的Bucket
     *
     * @return 以分号分隔的Bucket字符串
     */
    public String getBucketsJson() {
        BucketSet buckets = EventConMeta.getInstance().getBuckets();
        // Keys carry the bucket: prefix added by EventConMeta, so addBucket("a") followed by this
        // call returns bucket:a.
        return buckets == null ? "" : TextUtils.join(";", buckets.keySet());
    }

    /**
     * 添加Bucket，在下次事件上报时，会带上Buckets信息，可重复添加
     *
     * @param bucket 输入Bucket的key
     */
    public void addBucket(String bucket) {
        EventConMeta.getInstance().addBucket(bucket);
    }

    /**
     * 删除Bucket，下次事件上报时将不带上移除的Buckets信息
     *
     * @param bucket 输入Bucket的key
     */
    public void removeBucket(String bucket) {
        EventConMeta.getInstance().removeBucket(bucket);
    }

    /**
     * 清除所有Bucket
     */
    public void clearBuckets() {
        EventConMeta.getInstance().clearBuckets();
    }

    /**
     * Does nothing for non-realtime strategies. The flush runs on the calling thread rather than
     * through a posted message.
     */
    public void flushRealtime() {
        if (UploadStrategy.isRealtimeStrategy(uploadStrategy)) {
            EventHandler.getInstance().flushEvents();
        }
    }

    public int getRealtimePeriod() {
        return realtimePeriod;
    }

    public int getCronPeriod() {
        return cronPeriod;
    }
}
