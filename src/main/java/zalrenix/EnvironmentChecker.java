package zalrenix;

import android.os.Build;

/**
 * Whether the platform restricts the hidden APIs (SystemProperties, ITelephony) that the SIM and
 * device helpers reach by reflection: Android 9 and later limit non-SDK interfaces, so the helpers
 * take their fallbacks there.
 */
public final class EnvironmentChecker {
    private EnvironmentChecker() {
    }

    public static boolean isRestricted() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isUnsafe() {
        return isRestricted();
    }
}
