// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.content.Context;
import java.util.Vector;

/** The SDK's king-card manager as the host app sees it. */
public interface IKingCardInterface {
    interface OnChangeListener {
        void onChanged(OrderCheckResult result);

        void onNetworkChanged(OrderCheckResult result);
    }

    OrderCheckResult getResult();

    String getGuid();

    void registerOnChangeListener(OnChangeListener listener);

    void unRegisterOnChangeListener(OnChangeListener listener);

    Vector<OnChangeListener> getOnChangeListeners();

    IKcActivationViewer generateActivationView(Context context);

    IKcActivationInterface generateActivationInterface(Context context);

    IKcApplyViewer generateApplyViewer(Context context);

    IKcApplyInterface generateApplyInterface(Context context);
}
