// Stand-in for the TuringFD SDK's Pitaya (Tencent, not served): error reporter; reporting stand-in that records nothing.
package com.tencent.turingfd.sdk.base;

public class Pitaya {
    private static final Pitaya instance = new Pitaya();

    public static Pitaya getInstance() {
        return instance;
    }

    public void logError(Throwable t) {
    }

    public void reportError(Throwable t) {
    }
}
