// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.view.View;

public class IKcActivationViewer {
    public View getWebView() { return null; }
    public void startLoad() { }
    public void onDestroy() { }
}
