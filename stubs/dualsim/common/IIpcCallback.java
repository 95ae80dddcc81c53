// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.os.Bundle;

public class IIpcCallback {
    public void callback(int a0, int a1, Bundle a2, Bundle a3) { }
    public void callback(int a0, int a1, Bundle a2, Object a3) { }
}
