// Stand-in for the QAPM SDK's ShowConfig (Tencent, not served): the stand-in has no native ANR hooks, so ANR watching uses the Java
// handler monitor and skips the native part.
package com.tencent.qapmsdk.common.util;

public class ShowConfig {
    public static boolean preferHandlerMonitor() {
        return true;
    }

    public static boolean skipNativeAnr() {
        return true;
    }
}
