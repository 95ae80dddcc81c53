// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.cfg;

public class MultiProcessFlag {
    private static volatile boolean multiProcess;

    public static void setMultiProcess(boolean enabled) { multiProcess = enabled; }
    public static boolean isMultiProcess() { return multiProcess; }
}
