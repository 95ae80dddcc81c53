// Stand-in for the QPlay / DLNA library (Tencent, not served): plain; no device is found.
package com.tencent.qplay;

import android.util.Log;

/** Log of the QPlay library. */
public class QPlayLog {
    public static void log(String tag, String msg) {
        Log.d(tag == null ? "QPlay" : tag, msg == null ? "null" : msg);
    }
}
