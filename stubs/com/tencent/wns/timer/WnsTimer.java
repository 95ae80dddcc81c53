// Stand-in for the WNS SDK's WnsTimer (Tencent, not served): one named timer window [start, end] in
// epoch milliseconds, optionally Wi-Fi only; serializable so the timer table can be saved.
package com.tencent.wns.timer;

import java.io.Serializable;

public class WnsTimer implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public long start;
    public long end;
    public boolean wifiOnly;

    public WnsTimer(String id, long start, long end, boolean wifiOnly) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.wifiOnly = wifiOnly;
    }
}
