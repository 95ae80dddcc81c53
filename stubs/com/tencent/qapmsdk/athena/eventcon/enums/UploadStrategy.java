// Stand-in for the QAPM SDK's UploadStrategy (Tencent, not served): 1 log file, 2 realtime, 3 both.
package com.tencent.qapmsdk.athena.eventcon.enums;

public class UploadStrategy {
    public static boolean isLogStrategy(byte strategy) {
        return strategy == 1 || strategy == 3;
    }

    public static boolean isRealtimeStrategy(byte strategy) {
        return strategy == 2 || strategy == 3;
    }
}
