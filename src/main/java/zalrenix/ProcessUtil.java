package zalrenix;

import android.content.Context;

/**
 * 当前进程名，同 {@link ProcessUtils#getProcessName(Context)}
 */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    public static String getProcessName(Context context, String packageName) {
        return ProcessUtils.getProcessName(context);
    }
}
