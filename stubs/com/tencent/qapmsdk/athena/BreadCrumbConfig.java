// Stand-in for the QAPM SDK's BreadCrumbConfig (Tencent, not served): upload mode (1 = log file) and minimal interval in minutes.
package com.tencent.qapmsdk.athena;

public class BreadCrumbConfig {
    public static byte UPLOAD_MODE = 1;
    public static int UPLOAD_MIN_INTERVAL = 60;
}
