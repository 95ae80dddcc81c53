// Stand-in for the TuringFD SDK's Plum (Tencent, not served): the collection mode field sent with a request.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class Plum {
    public static String build(Context context, boolean requestInterface, int type, boolean privacy, boolean physicalDisplay) {
        return (requestInterface ? "1" : "0") + type + (privacy ? "1" : "0") + (physicalDisplay ? "1" : "0");
    }
}
