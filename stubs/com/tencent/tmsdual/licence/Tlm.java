// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package com.tencent.tmsdual.licence;

import android.content.Context;

public class Tlm {
    public static Tlm getInstance(Context a0) { return null; }
    public static boolean isValid() { return false; }
}
