package zalrenix;

import android.os.Build;

/**
 * 系统版本
 */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
