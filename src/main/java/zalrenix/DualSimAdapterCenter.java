/*
 * Answers numbered adapter requests by routing each code to DualSimManager, boxing primitive
 * results and returning null for codes it does not know. The host context is taken once from
 * GourdEnv when the object is built and is passed to the calls that need it. Codes that take an
 * argument read it from the first variadic element.
 */
package zalrenix;

import android.content.Context;

import java.util.Arrays;

import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.IActionReportService;
import pelmelix.common.gourd.vine.IAdapterCenter;

public final class DualSimAdapterCenter implements IAdapterCenter {
    private int adapterVersion = 18;
    private Context context = GourdEnv.getInstance().getHostContext();

    @Override
    public final void setRoachImpl(IAdapterCenter iAdapterCenter) {
    }

    /**
     * Callers must pass a boxed Integer slot first for codes 1004 to 1009 and a boxed Boolean for
     * 1015. An empty array or a value of another type throws out of this method.
     */
    @Override
    public final Object getAdapterResult(int i, Object... objArr) {
        switch (i) {
            case 1001:
                return Boolean.valueOf(DualSimManager.getInstance().hasAnySim());
            case 1002:
                Boolean isDualSim = DualSimManager.getInstance().isDualSim();
                // When the report service is available, the adapter version 18 is sent as a string
                // under report id 399346 before returning. The dual SIM answer is the same either
                // way.
                IActionReportService iActionReportService = GourdEnv.getInstance().getService(IActionReportService.class);
                if (iActionReportService != null) {
                    iActionReportService.rtStrData(399346, String.valueOf(this.adapterVersion));
                    return isDualSim;
                }
                return isDualSim;
            case 1003:
                return Boolean.valueOf(DualSimManager.getInstance().isSingleSim());
            case 1004:
            case 1005:
            case 1006:
                int intValue = ((Integer) Arrays.asList(objArr).get(0)).intValue();
                // This call only makes sure the singleton exists; the telephony lookup itself is
                // static.
                DualSimManager.getInstance();
                return DualSimManager.getTelephony(this.context, intValue);
            case 1007:
            case 1008:
            case 1009:
                return DualSimManager.getInstance().getImsi(((Integer) Arrays.asList(objArr).get(0)).intValue(), this.context);
            case 1010:
                return Integer.valueOf(DualSimManager.getInstance().getActiveSim(this.context));
            case 1011:
                return DualSimManager.getInstance().getAvailableSlots(this.context);
            case 1012:
                DualSimManager.getInstance();
                return Boolean.valueOf(DualSimManager.isCloudEnabled());
            case 1013:
                DualSimManager.getInstance();
                return Boolean.valueOf(DualSimManager.hasCloudSolution());
            case 1014:
                DualSimManager.getInstance();
                return Boolean.valueOf(DualSimManager.fetchSolutionSafely());
            case 1015:
                boolean booleanValue = ((Boolean) Arrays.asList(objArr).get(0)).booleanValue();
                DualSimManager.getInstance();
                return Boolean.valueOf(DualSimManager.setCloudEnabled(booleanValue));
            default:
                return null;
        }
    }
}
