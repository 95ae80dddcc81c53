package zalrenix;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the app, all in the default time zone. formatDate gives the day key
 * ("yyyy-MM-dd") that the broadcast show lists are keyed by.
 */
public final class DateUtils2 {
    /** Photos taken this close together may share a cluster. */
    private static final long MERGEABLE_GAP = 3L * 24 * 60 * 60 * 1000;

    private DateUtils2() {
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss", for logs. */
    public static String format(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** "HH:mm". */
    public static String formatTime(long millis) {
        return formatTime(millis, false);
    }

    /** "HH:mm", with seconds "HH:mm:ss". */
    public static String formatTime(long millis, boolean withSeconds) {
        return format(withSeconds ? "HH:mm:ss" : "HH:mm", millis);
    }

    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** "start - end" by day; one day when both fall on it. */
    public static String formatDateRange(long start, long end) {
        String from = formatDate(start);
        String to = formatDate(end);
        return from.equals(to) ? from : from + " - " + to;
    }

    public static boolean isSameDay(long a, long b) {
        return formatDate(a).equals(formatDate(b));
    }

    /** Same day and same half of it (before or after noon). */
    public static boolean isSamePeriod(long a, long b) {
        if (!isSameDay(a, b)) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(a);
        int pa = c.get(Calendar.AM_PM);
        c.setTimeInMillis(b);
        return pa == c.get(Calendar.AM_PM);
    }

    /** At most three days apart. */
    public static boolean isMergeableTime(long a, long b) {
        return Math.abs(a - b) <= MERGEABLE_GAP;
    }
}
