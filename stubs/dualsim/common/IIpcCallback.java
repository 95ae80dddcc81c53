// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.os.Bundle;

/** Callback of the SDK's cross-process call service. */
public interface IIpcCallback {
    void callback(int handlerId, int cmd, Bundle data, Bundle result);
}
