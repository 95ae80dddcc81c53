/*
 * Eager singleton that turns one access event into an 18-field pipe-separated line and passes it
 * to ReporterBase.write. The line combines the caller's code, flag, parameters and timestamp with
 * CommonInfo2's cached device data and the network label. CommonInfo2.init should run first, or
 * the model, SDK and device fields are written empty. The table name, version and insert limit
 * reach the base class through overrides.
 */
package zalrenix;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class HlAccReporter extends ReporterBase {
    private static HlAccReporter instance = new HlAccReporter();

    private HlAccReporter() {
    }

    public static HlAccReporter getInstance() {
        return instance;
    }

    @Override
    public int getLimit() {
        // The value comes from ReportConfigClamp with these fixed arguments for this key.
        return ReportConfigClamp.getClampedConfig("report_insert_new_record_num_limit", 5, 100, 100);
    }

    @Override
    public String getTableName() {
        return "HLAccDB";
    }

    @Override
    public int getTableVersion() {
        return 0;
    }

    public void report(String errorCode, boolean successFlag, Map<String, String> dataMap, boolean forceFlag, boolean syncFlag, long timestamp) {

        // dataMap must be non-null and mutable, since buildRecord adds keys to it.
        String rawData = buildRecord(errorCode, successFlag, dataMap, timestamp);
        super.write(rawData, forceFlag, syncFlag);
    }

    private String buildRecord(String errorCode, boolean successFlag, Map<String, String> dataMap, long timestamp) {
        String networkType = NetworkState.getNetworkLabel();
        // These puts overwrite any caller values under A2, A10 and A9 and change the caller's map.
        // They also guarantee the map is non-empty when joinParams runs.
        dataMap.put("A2", TimeUtil.getSessionId());
        dataMap.put("A10", CommonInfo2.model);
        dataMap.put("A9", CommonInfo2.sdkVersion);
        // Wall-clock time with milliseconds opens the line, while the caller's timestamp near the
        // end is written without milliseconds.
        String time = TimeUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(time + "|");
        stringBuilder.append("INFO" + "|");
        stringBuilder.append("" + "|");
        stringBuilder.append("" + "|");
        stringBuilder.append("" + "|");
        stringBuilder.append("" + "|");
        String hlDeviceInfo = CommonInfo2.deviceInfo;
        try {
            // URL-encoding turns spaces, ';' and ',' and any '|' into escapes, so the device field
            // cannot split the line; on failure the raw text is kept.
            hlDeviceInfo = URLEncoder.encode(CommonInfo2.deviceInfo, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        stringBuilder.append(hlDeviceInfo + "|");
        stringBuilder.append("" + "|");
        stringBuilder.append("upload_ip" + "|");
        stringBuilder.append("" + "|");
        stringBuilder.append(networkType + "|");
        stringBuilder.append(errorCode + "|");
        stringBuilder.append(successFlag + "|");
        stringBuilder.append("0" + "|");
        stringBuilder.append("0" + "|");
        // Parameters are joined unescaped, so a key or value containing '|' or '&' passes through
        // as is.
        stringBuilder.append(joinParams(dataMap) + "|");
        // Fields so far: time, INFO, four blanks, device, blank, upload_ip, blank, network, code,
        // flag, 0, 0, params; timestamp and upload_time make 18.
        stringBuilder.append(TimeUtil.formatTime(timestamp, "yyyy-MM-dd HH:mm:ss") + "|");
        stringBuilder.append("upload_time");
        return stringBuilder.toString();
    }

    /**
     * Gives "k1=v1&k2=v2" in the map's key order; a null value appears as "null".
     */
    private static String joinParams(Map<String, String> params) {
        String result = "";
        if (params == null) {
            return result;
        }
        Set<String> keys = params.keySet();
        // Guards against a null key set from the map.
        if (keys == null) {
            return result;
        }
        final String TAG = "&";
        StringBuilder builder = new StringBuilder();
        for (String s : keys) {
            builder.append(TAG);
            builder.append(s);
            builder.append("=");
            builder.append(params.get(s));
        }
        // Drops the leading '&', e.g. "&A2=x&A9=y" becomes "A2=x&A9=y". An empty map would make
        // this substring throw, which buildRecord's three puts prevent.
        result = builder.substring(TAG.length());
        builder.setLength(0);
        return result;
    }
}
