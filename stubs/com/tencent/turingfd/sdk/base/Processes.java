// Stand-in for the TuringFD SDK's Processes (Tencent, not served): running processes checked against risk rules; the stand-in
// collects none.
package com.tencent.turingfd.sdk.base;

import java.util.Collections;
import java.util.List;

public class Processes {
    public static List<Filbert> getRunning() {
        return Collections.emptyList();
    }
}
