// Stand-in for the Midas billing SDK (Tencent, not served): every purchase or recharge ends unpaid.
package com.tencent.midas.plugin;

import android.content.Context;

public class APPluginUtils {
    public static String getMidasCoreVersionName(Context context) { return ""; }
}
