// Stand-in for the QAPM SDK's AnrHandleListener (Tencent, not served): receives a found ANR.
package com.tencent.qapmsdk.crash;

import org.json.JSONObject;

public interface AnrHandleListener {
    void onCrash(String threadName, Throwable stack, JSONObject info);
}
