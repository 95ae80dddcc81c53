// Stand-in for the QAPM SDK's SDKConfig (Tencent, not served): build switches.
package com.tencent.qapmsdk.base.config;

public class SDKConfig {
    public static boolean PURE_QAPM = false;
}
