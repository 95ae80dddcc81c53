// Stand-in for the QAPM SDK's EventCallback (Tencent, not served): extra info added to stored events.
package com.tencent.qapmsdk.athena.eventcon.dispatch;

public interface EventCallback {
    String getInfo();
}
