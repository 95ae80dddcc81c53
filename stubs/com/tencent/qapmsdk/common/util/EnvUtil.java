// Stand-in for the QAPM SDK's EnvUtil (Tencent, not served): the Java parts of the SDK run on every supported Android version.
package com.tencent.qapmsdk.common.util;

public class EnvUtil {
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= 14;
    }
}
