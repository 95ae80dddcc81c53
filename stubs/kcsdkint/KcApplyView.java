// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import android.content.Context;
import dualsim.common.IKcApplyViewer;

/** Page for applying for a king card; there is nothing to apply for here. */
public class KcApplyView implements IKcApplyViewer {
    private final Context context;

    public KcApplyView(Context context) {
        this.context = context;
    }
}
