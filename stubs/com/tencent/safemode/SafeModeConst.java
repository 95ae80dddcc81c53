// Stand-in for the safe-mode SDK's SafeModeConst (Tencent, not served): why safe mode was entered.
package com.tencent.safemode;

public class SafeModeConst {
    public enum SafeModeScene {
        START_CRASH_NATIVE
    }
}
