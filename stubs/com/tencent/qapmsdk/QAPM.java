// Stand-in for the QAPM performance SDK's QAPM (Tencent, not served): reporting stand-in that records nothing; scenes are not measured.
package com.tencent.qapmsdk;

public class QAPM {
    public static final int ModeDropFrame = 2;

    public static void beginScene(String sceneName, int mode) {
    }

    public static void endScene(String sceneName, int mode) {
    }
}
