// Stand-in for the QAPM SDK's QAPMAppInstrumentation (Tencent, not served): reporting stand-in; app start is not timed or recorded.
package com.tencent.qapmsdk.impl.instrumentation;

import android.content.Context;

public class QAPMAppInstrumentation {
    public static void attachBaseContextBeginIns(Context context) {
    }

    public static void attachBaseContextEndIns() {
    }

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }
}
