package zalrenix;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Clock texts of the lock screen and the hour of day for the night-time push rule.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** Hour of day, 0-23, on the device clock. */
    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** "HH:mm". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** Month and day, e.g. "3月8日". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(millis));
    }

    /** Day of the week, e.g. "星期五". */
    public static String formatFullDate(Date date) {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
    }
}
