package zalrenix;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * Device kind checks.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isVivo() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains("vivo");
    }

    /** A large or extra-large screen. */
    public static boolean isTablet() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPad() {
        return isTablet();
    }

    public static int getActionBarHeight() {
        return ActionBarController.getActionBarHeight();
    }
}
