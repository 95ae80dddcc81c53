// Stand-in for the QAPM SDK's ThreadMonitorListener (Tencent, not served): told about a blocked thread; answers whether it was handled.
package com.tencent.qapmsdk.crash.anr;

public interface ThreadMonitorListener {
    boolean onThreadBlock(Thread thread, long startTime);
}
