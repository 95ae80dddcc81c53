/*
 * Builds APM events (crash, lag and free-form), reports each one through the shared EventCon once
 * init() has succeeded, and returns the built string either way. init() configures and starts
 * EventCon, then sets up RecordManager. Bucket edits go straight to the EventCon singleton. The
 * eventCon field acts as the readiness flag: it stays null before init(), when the environment is
 * unsupported, and after any exception during setup. While it is null, every report and setFlag()
 * call is skipped.
 */
package com.tencent.qapmsdk.athena;

import android.text.TextUtils;

import com.tencent.qapmsdk.athena.eventcon.dispatch.EventCallback;
import com.tencent.qapmsdk.athena.eventcon.dispatch.EventCon;
import com.tencent.qapmsdk.athena.eventcon.dispatch.EventConfig;
import com.tencent.qapmsdk.athena.eventcon.enums.EventField;
import com.tencent.qapmsdk.athena.eventcon.event.EventBuilder;
import com.tencent.qapmsdk.athena.trackrecord.core.RecordConfig;
import com.tencent.qapmsdk.athena.trackrecord.core.RecordListener;
import com.tencent.qapmsdk.athena.trackrecord.core.RecordManager;
import com.tencent.qapmsdk.base.breadcrumbreflect.AthenaInfo;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.EnvUtil;

import java.util.HashMap;
import java.util.Map;

public class AthenaProxy {

    /**
     * Set only inside init() and reset to null when setup throws, so the build methods then just
     * return strings without reporting.
     */
    private EventCon eventCon = null;
    private RecordManager recordManager = null;

    /**
     * Reports a crash event with value 1, once init() has set eventCon, and returns its built
     * string.
     */
    String buildCrashEvent() {
        EventBuilder event = new EventBuilder("_APM.CRASH");
        event.setValue(1);
        if (null != eventCon) {
            eventCon.report(event);
        }
        return event.build();
    }

    /**
     * A null AthenaInfo still yields a lag event, just without a label or value.
     */
    String buildLagEvent(AthenaInfo ai) {
        EventBuilder event = new EventBuilder("_APM.LAG");

        if (ai != null) {
            event.setLabel(ai.getLabel());
            event.setValue(ai.getValue());
        }


        if (null != eventCon) {
            eventCon.report(event);
        }

        return event.build();

    }

    /**
     * Returns null only for a null name; an empty name is still built. The value is always set,
     * while null or empty label, detail, extras and counts are left off the event.
     */
    String buildEvent(String eventName, String label, String detail, int value, Map<String, String> extra, Map<String, Integer> counts) {

        if (null == eventName) {
            return null;
        }

        EventBuilder event = new EventBuilder(eventName);

        event.setValue(value);

        if (!TextUtils.isEmpty(label)) {
            event.setLabel(label);
        }

        if (!TextUtils.isEmpty(detail)) {
            event.setDetail(detail);
        }

        if (null != extra && !extra.isEmpty()) {
            event.setExtras(extra);
        }

        if (null != counts && !counts.isEmpty()) {
            event.setCounts(counts);
        }

        if (null != eventCon) {
            eventCon.report(event);
        }
        return event.build();

    }

    /**
     * Uses the EventCon singleton directly rather than the eventCon field, so bucket edits go
     * through even if init() never ran or failed.
     */
    void addBucket(String bucket) {
        EventCon.getInstance().addBucket(bucket);
    }

    void removeBucket(String bucket) {
        EventCon.getInstance().removeBucket(bucket);
    }

    void clearBuckets() {
        EventCon.getInstance().clearBuckets();
    }

    void setFlag(int flag) {
        if (null != eventCon) {
            // convert flag to binary string
            StringBuffer ret = new StringBuffer(64);
            // Emits bits from the least significant upward and reverses them afterwards: flag 6
            // appends 0, 1, 1 and becomes 110. A zero or negative flag never enters the loop and
            // gives an empty string.
            while (flag > 0) {
                if ((flag & 0x1) > 0) {
                    ret.append("1");
                } else {
                    ret.append("0");
                }
                flag >>>= 1;
            }
            // EventConMeta.addFlag turns this name/value pair into the app-info entry
            // flag_apm_plugin.
            HashMap<String, Object> fieldApmPlugin = new HashMap<>();
            fieldApmPlugin.put("name", "apm_plugin");
            fieldApmPlugin.put("value", ret.reverse().toString());

            eventCon.applyField(EventField.FLAG, fieldApmPlugin);

        }
    }

    public void init() {

        // In unsupported environments both fields stay null, so the proxy only builds strings.
        if (!EnvUtil.isSupported()) {
            return;
        }

        Logger.INSTANCE.d("QAPM_breadcrumb_AthenaProxy", "Init Athena");

        try {

            eventCon = EventCon.getInstance();
            recordManager = RecordManager.getInstance();

            // A batch size of 0 makes EventSettings keep its own value, and upload-when-online
            // false lets log uploads skip the network check. The strategy fields are applied only
            // after this call, so the log-writer check sees whatever strategy EventCon already
            // holds (1 on a fresh instance). With isLogEnabled() returning false, that turns log
            // writing off.
            eventCon.init(new EventCallback() {

                @Override
                public String getInfo() {
                    return null;
                }
            }, new EventConfig() {
                @Override
                public int getBatchSize() {
                    return 0;
                }

                @Override
                public boolean isUploadWhenOnline() {
                    return false;
                }

                @Override
                public boolean isUploadEnabled() {
                    return true;
                }

                @Override
                public String getExtraTag() {
                    return null;
                }

                @Override
                public boolean isLogEnabled() {
                    return false;
                }
            });

            // These must come before start(), which reads the strategy and periods once to choose
            // and schedule uploads. UPLOAD_MODE has to be a Byte because EventCon casts it;
            // anything else throws and lands in the catch below. The realtime period is the
            // interval times 60, while the cron period is the raw interval, which start()
            // multiplies by 60 itself.
            eventCon.applyField(EventField.UPLOAD_STRATEGY, BreadCrumbConfig.UPLOAD_MODE);
            eventCon.applyField(EventField.UPLOAD_REALTIME_PERIOD, BreadCrumbConfig.UPLOAD_MIN_INTERVAL * 60);
            eventCon.applyField(EventField.UPLOAD_CRON_PERIOD, BreadCrumbConfig.UPLOAD_MIN_INTERVAL);

            eventCon.start();

            recordManager.init(BaseInfo.app, new RecordConfig() {
                @Override
                public String getTag() {
                    return null;
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }

                @Override
                public int getLevel() {
                    return 0;
                }

                @Override
                public boolean isUploadEnabled() {
                    return true;
                }
            }, new RecordListener() {
                @Override
                public void onRecord(String s) {

                }
            });
        } catch (Exception e) {
            // Any exception during setup disables reporting for this proxy, even though the
            // EventCon singleton may already be initialized or started at this point.
            eventCon = null;
            recordManager = null;
            Logger.INSTANCE.w("QAPM_breadcrumb_AthenaProxy", "no import athena jar");
        }
    }
}
