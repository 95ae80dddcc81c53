// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package com.tencent.tmsdual.l;

import android.content.Context;

/** Licence check used by the SDK's native part. No licence is issued here: the check always refuses. */
public class Tlm {
    private static Tlm instance;

    private Tlm() { }

    public static synchronized Tlm getInstance(Context context) {
        if (instance == null) instance = new Tlm();
        return instance;
    }

    public boolean isLicenceValid() { return false; }
}
