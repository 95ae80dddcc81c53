/*
 * Reports push support only when FeatureConfig says MIUI and the SDK level is above KITKAT,
 * logging both checks.
 */
package zalrenix;

import android.os.Build;

public class MiPushChecker
{
    public static boolean isSupported()
    {
        boolean isMiui = FeatureConfig.isMiui();
        boolean isHighAPI = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;
        Logger3.info("MiPushChecker", "isMiui: " + isMiui + ", isHighAPI: " + isHighAPI);
        return (isMiui && isHighAPI);
    }
}
