// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.ttpic.util;

import android.content.Context;

public class GlobalContext {
    private static volatile Context context;

    public static void setContext(Context c) { context = c == null ? null : c.getApplicationContext(); }

    public static Context getContext() { return context; }
}
