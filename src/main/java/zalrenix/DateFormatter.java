package zalrenix;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for logs, reports and trace file names.
 */
public final class DateFormatter {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss.SSS";

    private DateFormatter() {
    }

    /** The time in "yyyy-MM-dd HH:mm:ss.SSS". */
    public static String format(long millis) {
        return new SimpleDateFormat(FULL, Locale.US).format(new Date(millis));
    }

    /** Now in the given pattern, e.g. for a file name. */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static String format() {
        return format(System.currentTimeMillis());
    }

    public static String now() {
        return format();
    }

    /** "HH:mm:ss.SSS". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
