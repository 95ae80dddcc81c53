// Stand-in for the TuringFD SDK's HookPackages (Tencent, not served): hook frameworks found; the stand-in looks for none.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class HookPackages {
    public static int countHookFrameworks(Context context) {
        return 0;
    }
}
