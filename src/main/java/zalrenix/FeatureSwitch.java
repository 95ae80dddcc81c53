package zalrenix;

import android.os.Build;

/**
 * Switches of platform-dependent looks: the immersive (colored, content-behind) status bar needs
 * Android 5.0.
 */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    public static boolean isImmersiveEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Whether pages lay out under the status bar (the immersive status bar is on). */
    public static boolean isEnabled() {
        return isImmersiveEnabled();
    }
}
