// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package com.tencent.tmsdual.licence;

import android.content.Context;
import java.util.Properties;

/** Licence manager of the dual-SIM SDK. No licence is issued here: the check always refuses. */
public class Tlm {
    /** A loaded licence file's properties (key, code, kcurl, appid …). */
    public static class Licence {
        public final Properties properties = new Properties();
    }

    private static Tlm instance;

    /** Always null: there is no licence. */
    public Licence licence;

    private Tlm() { }

    public static synchronized Tlm getInstance(Context context) {
        if (instance == null) instance = new Tlm();
        return instance;
    }

    /** The licence check: always refuses. */
    public boolean isValid() { return false; }
}
