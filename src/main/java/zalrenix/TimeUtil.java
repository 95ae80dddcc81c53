package zalrenix;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 上报用的时间格式与本次进程的会话 id
 */
public final class TimeUtil {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private TimeUtil() {
    }

    public static String formatTime(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }

    /**
     * 进程启动时生成，进程内不变
     */
    public static String getSessionId() {
        return SESSION_ID;
    }
}
