// Stand-in for the QAPM SDK's IAnrListener (Tencent, not served): an app's own ANR threshold (seconds).
package com.tencent.qapmsdk.base.listener;

public interface IAnrListener {
    long getAnrThreshold();
}
