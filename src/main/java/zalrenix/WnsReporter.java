/*
 * Turns a ReportData request record into a sampled report event. On the caller's thread, it reads
 * configuration to decide whether to send, picks a sampling denominator from the command id and
 * result code, and copies the record's values. The worker handler then builds a map of B-prefixed,
 * URL-encoded fields plus app and network details and hands it to the host. The class also listens
 * for network changes and asks the host to refresh its cached network state.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.wns.config.ConfigManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按配置抽样并通过WNS上报请求事件
 */
public class WnsReporter implements NetworkChangeListener {
    private static String TAG = "WNSReporter";
    /**
     * init returns true for any non-null environment, and the constructor always passes one, so
     * after a normal construction this is the shared WnsReportHostImpl.
     */
    private WnsReportHost host;

    public WnsReporter(int appId) {
        // Registration comes first; onNetworkChanged ignores events until host is assigned below.
        NetworkMonitor.addListener(this);
        WnsReportHost reportHost = WnsReportHostImpl.getInstance();
        if (reportHost.init(appId, new DefaultReportEnvironment(), new DefaultReportLogger())) {
            host = reportHost;
        } else {
            host = null;
        }
    }

    public void setAppId(int appId) {
        if (host != null) {
            host.setAppId(appId);
        }
    }

    public void report(ReportData data) {
        // Stays 1 when every event is reported, so B30 then reads 1.
        int denominator = 1;
        final long reportTime = System.currentTimeMillis();
        // Without a host or worker handler, such as before SdkBaseInfo.init, the record is dropped
        // silently.
        if (host != null && host.getHandler() != null) {
            // 1：全部上报；0：按抽样率上报；其他：不上报
            int reportAll = ConfigManager.getInstance().getInt("report_all_events", -1, 1, 0);
            if (reportAll != 1) {
                if (reportAll != 0) {
                    return;
                }
                // The sampling key comes from field 10, lower-cased, with unknown.commandid when
                // it is empty.
                String commandIdField = data.getEncodedValue(10);
                String commandId;
                if (TextUtils.isEmpty(commandIdField)) {
                    commandId = "unknown.commandid";
                } else {
                    commandId = commandIdField.toLowerCase();
                }
                String resultCodeText = data.getEncodedValue(11);
                // 998 is kept when field 11 is missing or not a number, which getSampleRate treats
                // as a failure.
                int resultCode = 998;
                try {
                    resultCode = Integer.parseInt(resultCodeText);
                } catch (Exception e) {
                }
                denominator = getSampleRate(commandId, resultCode);
                // Example: a failure with code 500 while online reads report_fail_ plus the id,
                // default 100, so roughly one call in 100 passes.
                boolean canReport = shouldSample(denominator);
                Logger8.debug(TAG, "ready report commandId:" + commandId + " resultCode:" + resultCodeText
                        + " denominator:" + denominator + " canReport:" + canReport);
                if (!canReport) {
                    return;
                }
            }
            // Extras and the first 22 values are copied now so that later changes to data do not
            // reach the queued task. fields must hold at least 22 entries, and ConcurrentHashMap
            // rejects null keys and values, so such an extra throws here on the caller's thread.
            final Map<String, String> extras = new ConcurrentHashMap<>();
            extras.putAll(data.getExtras());
            final Object[] values = new Object[22];
            Object[] fields = data.getValues();
            for (int index = 0; index < 22; index++) {
                values[index] = fields[index];
            }
            final int sampleRate = denominator;
            // reportTime keeps the moment of the call, not the moment the worker sends it.
            host.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> map = new HashMap<>();
                    if (!extras.isEmpty()) {
                        map.putAll(extras);
                    }
                    // Only the listed indexes are sent, each under B plus its index, and null or
                    // empty values are left out; indexes 1, 6, 7, 8 and 21 are copied but never
                    // sent.
                    String b0 = encodeValue(values[0]);
                    if (!TextUtils.isEmpty(b0)) {
                        map.put("B0", b0);
                    }
                    String b2 = encodeValue(values[2]);
                    if (!TextUtils.isEmpty(b2)) {
                        map.put("B2", b2);
                    }
                    String b3 = encodeValue(values[3]);
                    if (!TextUtils.isEmpty(b3)) {
                        map.put("B3", b3);
                    }
                    String b4 = encodeValue(values[4]);
                    if (!TextUtils.isEmpty(b4)) {
                        map.put("B4", b4);
                    }
                    String b5 = encodeValue(values[5]);
                    if (!TextUtils.isEmpty(b5)) {
                        map.put("B5", b5);
                    }
                    String b9 = encodeValue(values[9]);
                    if (!TextUtils.isEmpty(b9)) {
                        map.put("B9", b9);
                    }
                    String b10 = encodeValue(values[10]);
                    if (!TextUtils.isEmpty(b10)) {
                        map.put("B10", b10);
                    }
                    // Parsed from the encoded text: success means exactly 0, and an empty or
                    // non-numeric value counts as a failure with resultCode 0.
                    String b11 = encodeValue(values[11]);
                    int resultCode;
                    boolean success;
                    if (!TextUtils.isEmpty(b11)) {
                        map.put("B11", b11);
                        success = false;
                        try {
                            resultCode = Integer.parseInt(b11);
                            success = resultCode == 0;
                        } catch (Exception e) {
                            resultCode = 0;
                        }
                    } else {
                        resultCode = 0;
                        success = false;
                    }
                    String b12 = encodeValue(values[12]);
                    if (!TextUtils.isEmpty(b12)) {
                        map.put("B12", b12);
                    }
                    String b13 = encodeValue(values[13]);
                    if (!TextUtils.isEmpty(b13)) {
                        map.put("B13", b13);
                    }
                    String b14 = encodeValue(values[14]);
                    if (!TextUtils.isEmpty(b14)) {
                        map.put("B14", b14);
                    }
                    String b15 = encodeValue(values[15]);
                    if (!TextUtils.isEmpty(b15)) {
                        map.put("B15", b15);
                    }
                    String b16 = encodeValue(values[16]);
                    if (!TextUtils.isEmpty(b16)) {
                        map.put("B16", b16);
                    }
                    String b17 = encodeValue(values[17]);
                    if (!TextUtils.isEmpty(b17)) {
                        map.put("B17", b17);
                    }
                    String b18 = encodeValue(values[18]);
                    if (!TextUtils.isEmpty(b18)) {
                        map.put("B18", b18);
                    }
                    String b19 = encodeValue(values[19]);
                    if (!TextUtils.isEmpty(b19)) {
                        map.put("B19", b19);
                    }
                    String b20 = encodeValue(values[20]);
                    if (!TextUtils.isEmpty(b20)) {
                        map.put("B20", b20);
                    }
                    // B30 carries the denominator used for this event, which is 1 when all events
                    // are reported.
                    map.put("B30", "" + sampleRate);
                    map.put("B31", "2");
                    map.put("B32", urlEncode("5.0.0.11_local_debug"));
                    // B33 takes getProcessName, which WnsReportHostImpl answers with the package
                    // name.
                    map.put("B33", urlEncode(host.getProcessName()));
                    map.put("B34", urlEncode(host.getAppName()));
                    map.put("B35", "" + host.getNetworkType());
                    map.put("B36", "" + host.getApnType());
                    map.put("B37", urlEncode(host.getNetworkName()));
                    // B38 marks a failure with code 519, or one sent while the host reports no
                    // connection; connectivity is read here on the worker, not when report was
                    // called.
                    if (!success && (resultCode == 519 || !host.isNetworkConnected())) {
                        map.put("B38", "1");
                    }
                    if (host != null) {
                        // success goes in the host's real-time argument, and the upload-immediate
                        // argument is always false.
                        host.sendReport("WNSReportEvent", success, map, false, reportTime);
                    }
                }
            });
        }
    }

    // 返回抽样分母：成功、失败、无网络分别取各自的配置
    private int getSampleRate(String commandId, int resultCode) {
        int defaultRate = 10000;
        String key;
        // Example: code 0 reads report_succ_ plus the id with default 10000; code 519 or no
        // connection reads report_nonet_ plus the id with default 10000; any other failure reads
        // report_fail_ plus the id with default 100. Results are bounded to 0..Integer.MAX_VALUE.
        if (resultCode == 0) {
            key = "report_succ_" + commandId;
        } else {
            key = "report_fail_" + commandId;
            if (resultCode != 519 && host.isNetworkConnected()) {
                defaultRate = 100;
            } else {
                key = "report_nonet_" + commandId;
            }
        }
        return ConfigManager.getInstance().getInt(key, 0, Integer.MAX_VALUE, defaultRate);
    }

    /**
     * Passes one call in denominator at random: 1 always passes, 100 passes about 1% of calls, and
     * 0 or less never passes, which also keeps nextInt from throwing on a non-positive bound.
     */
    public static boolean shouldSample(int denominator) {
        return denominator > 0 && new Random().nextInt(denominator) == 0;
    }

    /**
     * Null or empty text and any encoding failure give empty text; URLEncoder turns spaces into +.
     */
    public static String urlEncode(String text) {
        String encoded;
        if (TextUtils.isEmpty(text)) {
            encoded = "";
        } else {
            encoded = "";
            try {
                encoded = URLEncoder.encode(text, "UTF-8");
            } catch (Throwable e) {
            }
        }
        return encoded;
    }

    /**
     * Null gives empty text, which the callers treat as an absent field.
     */
    private static String encodeValue(Object value) {
        return value == null ? "" : urlEncode(value.toString());
    }

    @Override
    public void onNetworkChanged(NetworkStatus oldStatus, NetworkStatus newStatus) {
        if (host != null) {
            host.refreshNetworkState();
        }
    }
}
