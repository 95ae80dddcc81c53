// Stand-in for the TuringFD SDK's Defaults (Tencent, not served): dual-app and marker fields; the stand-in collects nothing.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class Defaults {
    public static String getDualApp(Context context) {
        return "";
    }

    public static String getMarker() {
        return "";
    }
}
