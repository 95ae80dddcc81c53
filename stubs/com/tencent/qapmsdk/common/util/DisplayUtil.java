// Stand-in for the QAPM SDK's DisplayUtil (Tencent, not served): the screen size as "width*height" pixels.
package com.tencent.qapmsdk.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public static String getDisplay(Context context) {
        if (context == null) {
            return "unknown";
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
