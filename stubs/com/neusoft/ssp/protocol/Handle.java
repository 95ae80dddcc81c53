// Stand-in for the Neusoft SSP car head-unit SDK (not served): plain; no head unit is connected.
package com.neusoft.ssp.protocol;

import java.util.ArrayList;
import java.util.List;

/** A protocol value: a base type (format and values) or an array of values. Address 0 means invalid or released. */
public class Handle {
    private static int nextAddress = 1;

    final String format;
    final List<Object> values = new ArrayList<>();
    final boolean array;
    private int address;

    Handle(String format, boolean array) {
        this.format = format;
        this.array = array;
        synchronized (Handle.class) { address = nextAddress++; }
    }

    public int getAddress() { return address; }

    void release() { address = 0; }
}
