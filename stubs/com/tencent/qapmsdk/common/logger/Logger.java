// Stand-in for the QAPM SDK's Logger (Tencent, not served): writes to android.util.Log.
package com.tencent.qapmsdk.common.logger;

import android.util.Log;

public enum Logger {
    INSTANCE;

    public void d(String tag, String... msg) {
        Log.d(tag, join(msg));
    }

    public void i(String tag, String... msg) {
        Log.i(tag, join(msg));
    }

    public void w(String tag, String... msg) {
        Log.w(tag, join(msg));
    }

    public void e(String tag, String... msg) {
        Log.e(tag, join(msg));
    }

    public void exception(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    private static String join(String[] msg) {
        StringBuilder sb = new StringBuilder();
        for (String s : msg) {
            sb.append(s);
        }
        return sb.toString();
    }
}
