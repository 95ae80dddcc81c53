// Stand-in for the TuringFD SDK's Crux (Tencent, not served): a pending device id left by another app of the vendor (none here).
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class Crux {
    public static String read(Context context) {
        return null;
    }
}
