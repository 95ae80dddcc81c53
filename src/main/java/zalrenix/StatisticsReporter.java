/*
 * Builds one statistics record from a phone number or IMSI result and passes it to
 * GuidModule.request under command 4060, holding back repeats. reportStatistics joins the call's
 * fields into a comma-separated key, picking fields according to the reportFieldSwitches flags.
 * shouldReport compares that key and the clock with the last successful report. When the request
 * succeeds, the callback saves the key and the time for the next comparison. Both methods swallow
 * exceptions, so any failure simply means no report is sent.
 */
package zalrenix;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kcsdkint.ConfigKeys;
import kcsdkint.RequestBatch;
import kcsdkint.RequestItem;
import kcsdkint.ResponseData;

public final class StatisticsReporter {
    public static synchronized void reportStatistics(boolean isSuccess, int errorCode, String phone, String imsi, int type, boolean isUseAltUrl) {
        try {
            // Nothing is sent when both identifiers are empty.
            if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(imsi)) {
                return;
            }
            // Successes always go on to the checks below; failures go on only while
            // errorReportSwitch is false or unset.
            if (isSuccess || !ServiceLocator.get(ConfigService.class).getProvider().getBoolean(ConfigKeys.CloudKeys.errorReportSwitch, false)) {
                final StringBuilder builder = new StringBuilder();
                try {
                    String defaultSwitch = ServiceLocator.get(ConfigService.class).getProvider().getString(ConfigKeys.CloudKeys.reportFieldSwitches, null);
                    if (!TextUtils.isEmpty(defaultSwitch)) {
                        // Each "1" flag includes the matching field in the report key
                        String[] swithes = defaultSwitch.split(",");
                        // The separators are appended whatever the flags say. With flags
                        // "1,0,1,0,0,0", success true and phone "123", the key is "true,,123,,,".
                        // A list shorter than six entries throws, and the catch then appends the
                        // default key after what was already built.
                        if ("1".equals(swithes[0])) {
                            builder.append(isSuccess);
                        }
                        builder.append(",");
                        if ("1".equals(swithes[1])) {
                            builder.append(errorCode);
                        }
                        builder.append(",");
                        if ("1".equals(swithes[2])) {
                            builder.append(phone);
                        }
                        builder.append(",");
                        if ("1".equals(swithes[3])) {
                            builder.append(type);
                        }
                        builder.append(",");
                        if ("1".equals(swithes[4])) {
                            builder.append(imsi);
                        }
                        builder.append(",");
                        if ("1".equals(swithes[5])) {
                            builder.append(isUseAltUrl);
                        }
                    } else {
                        // The default key has five fields and leaves isUseAltUrl out.
                        builder.append(isSuccess).append(",").append(errorCode).append(",").append(phone).append(",").append(type).append(",").append(imsi);
                    }
                } catch (Exception e) {
                    builder.append(isSuccess).append(",").append(errorCode).append(",").append(phone).append(",").append(type).append(",").append(imsi);
                }
                String switchValue = builder.toString();
                if (shouldReport(switchValue)) {
                    int typeTmp = type;
                    // Alternate-URL use is folded into the type by adding 10, so type 2 is sent as
                    // 12.
                    if (isUseAltUrl) {
                        typeTmp += 10;
                    }
                    // Batch command 191 carries one item. Its numeric keys 7, 8, 9, 10 and 12 hold
                    // the phone, error code, success flag, adjusted type and IMSI. Phone and IMSI
                    // are added only when non-empty.
                    RequestBatch batch = new RequestBatch(191, new ArrayList<RequestItem>());
                    RequestItem item = new RequestItem(new HashMap());
                    if (!TextUtils.isEmpty(phone)) {
                        item.params.put(7, phone);
                    }
                    item.params.put(8, String.valueOf(errorCode));
                    item.params.put(9, isSuccess ? "1" : "0");
                    item.params.put(10, String.valueOf(typeTmp));
                    if (!TextUtils.isEmpty(imsi)) {
                        item.params.put(12, imsi);
                    }
                    batch.items.add(item);
                    if (batch.items.size() > 0) {
                        ServiceLocator.get(GuidModule.class).request(4060, batch, null, 0, new IpCheckCallback() {
                            @Override
                            public final void onResult(int requestId, int resultCode, int extraCode, kcsdkint.RequestResponse response) {
                                // Only result code 0 records the report; after a failure nothing
                                // is saved, so the same key can be sent again on the next call.
                                if (resultCode == 0) {
                                    try {
                                        PhoneGetCache.getInstance();
                                        long currentTimeMillis = System.currentTimeMillis();
                                        PhoneGetCache.getStorage().putLong(ConfigKeys.PrefKeys.lastReportTime, currentTimeMillis);
                                        PhoneGetCache.getInstance();
                                        // Saves the same key that shouldReport compared, so an
                                        // identical call inside the interval is held back.
                                        String reported = builder.toString();
                                        PhoneGetCache.getStorage().putString(ConfigKeys.PrefKeys.lastReportContent, reported);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Returns false when switchValue is null, when statisticsReportSwitch is off, or on any
     * exception. With no earlier report, lastReportTime is 0, the elapsed time is huge and the
     * result is true. With the default 24 hours, the same key seen 3 hours after the last success
     * gives false. A different error code changes the key and gives true.
     */
    private static boolean shouldReport(String switchValue) {
        if (switchValue == null) {
            return false;
        }
        try {
            if (ServiceLocator.get(ConfigService.class).getProvider().getBoolean(ConfigKeys.CloudKeys.statisticsReportSwitch, true)) {
                PhoneGetCache.getInstance();
                long time = PhoneGetCache.getStorage().getLong(ConfigKeys.PrefKeys.lastReportTime, 0L);
                PhoneGetCache.getInstance();
                String value = PhoneGetCache.getStorage().getString(ConfigKeys.PrefKeys.lastReportContent, null);
                // Hours become milliseconds through the multiplication below; the default 24 gives
                // 86,400,000.
                long statisticsReportSwithTimeMills = ServiceLocator.get(ConfigService.class).getProvider().getLong(ConfigKeys.CloudKeys.reportIntervalHours, 24L);
                // Skip an identical report within the configured number of hours
                if (System.currentTimeMillis() - time >= statisticsReportSwithTimeMills * 60 * 60 * 1000 || !switchValue.equals(value)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
