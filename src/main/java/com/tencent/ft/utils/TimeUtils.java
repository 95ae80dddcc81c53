/*
 * Formats and parses timestamps with the pattern yyyy-MM-dd HH:mm:ss and checks whether the
 * current time, shifted back by an offset, falls inside any window in a list of TimeLimit entries.
 * isInTimeLimit tries each window in turn, and checkTimeBound tests one end of a window, turning
 * the bound into millis with parseTime.
 */
package com.tencent.ft.utils;

import android.text.TextUtils;

import com.tencent.ft.net.model.TimeLimit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtils {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static String getCurrentTime() {
        try {
            return dateFormat.format(new Date());
        } catch (Throwable e) {
            if (LogUtils.logWarning(e)) {
                return "";
            }
            e.printStackTrace();
            return "";
        }
    }

    public static String formatTime(long timestamp) {
        try {
            return dateFormat.format(new Date(timestamp));
        } catch (Throwable e) {
            if (LogUtils.logWarning(e)) {
                return "";
            }
            e.printStackTrace();
            return "";
        }
    }

    public static String formatTimeWithPattern(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    private static long parseTime(String time) {
        // -1 marks a bound that could not be parsed; as a start bound it always passes (now >=
        // -1), and as an end bound it always fails.
        long millis = -1;
        try {
            millis = dateFormat.parse(time).getTime();
        } catch (Exception e) {
            if (!LogUtils.logWarning(e)) {
                e.printStackTrace();
            }
        }
        return millis;
    }

    public static boolean isInTimeLimit(int scope, List<TimeLimit> timeLimits, long timeOffset) {
        // Scope 1 means no time restriction; any other scope needs at least one window whose start
        // and end bounds both hold.
        if (1 == scope) {
            return true;
        }
        if (timeLimits == null || timeLimits.isEmpty()) {
            return false;
        }
        for (TimeLimit timeLimit : timeLimits) {
            if (checkTimeBound(scope, timeLimit.getStartTime(), timeOffset, "startTime") && checkTimeBound(scope, timeLimit.getEndTime(), timeOffset, "endTime")) {
                return true;
            }
        }
        return false;
    }

    // Scope 2 bounds are times of day, so they are prefixed with the current date.
    private static boolean checkTimeBound(int scope, String timeStr, long timeOffset, String boundPos) {
        // An empty bound leaves that side of the window open.
        if (TextUtils.isEmpty(timeStr)) {
            return true;
        }
        // timeOffset is subtracted from the device clock, so an offset of 5000 compares the bounds
        // against a time 5 s earlier.
        long now = System.currentTimeMillis() - timeOffset;
        if (scope == 2) {
            timeStr = String.format("%s %s", new Object[]{formatTimeWithPattern("yyyy-MM-dd", now), timeStr});
        }
        long parseTime = parseTime(timeStr);
        return "startTime".equals(boundPos) ? now >= parseTime : now <= parseTime;
    }
}
