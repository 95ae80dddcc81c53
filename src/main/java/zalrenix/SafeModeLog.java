package zalrenix;

import android.content.Context;

/**
 * 安全模式日志，level 取 Log 的位：4 debug，8 info，16 warn，32 error，其它按 verbose
 */
public final class SafeModeLog {
    public static boolean enabled = true;

    private SafeModeLog() {
    }

    public static void log(int level, String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        switch (level) {
            case 4:
                Logger3.debug(tag, msg, tr);
                break;
            case 8:
                Logger3.info(tag, msg, tr);
                break;
            case 16:
                Logger3.warn(tag, msg, tr);
                break;
            case 32:
                Logger3.error(tag, msg, tr);
                break;
            default:
                Logger3.verbose(tag, msg, tr);
                break;
        }
    }

    /**
     * 记下当前进程名，用于判断标记是哪个进程写的
     */
    public static void logProcess(Context context) {
        log(8, "SafeMode", "process=" + ProcessUtils.getProcessName(context), null);
    }
}
