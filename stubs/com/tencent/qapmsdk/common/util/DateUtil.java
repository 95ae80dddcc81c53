// Stand-in for the QAPM SDK's DateUtil (Tencent, not served): dates as "yyyyMMddHHmm" strings, which order as text.
package com.tencent.qapmsdk.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String FORMAT = "yyyyMMddHHmm";

    public static String offsetDays(int days) {
        return offsetTime(days * 24L * 60L);
    }

    /** Now moved by the given minutes. */
    public static String offsetTime(long minutes) {
        return new SimpleDateFormat(FORMAT, Locale.US).format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    public static boolean isBefore(String date, String other) {
        return date != null && other != null && date.compareTo(other) < 0;
    }
}
