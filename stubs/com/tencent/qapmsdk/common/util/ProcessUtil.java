// Stand-in for the QAPM SDK's ProcessUtil (Tencent, not served): whether this is the app's main process.
package com.tencent.qapmsdk.common.util;

import android.app.Application;
import android.content.Context;

public class ProcessUtil {
    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }
}
