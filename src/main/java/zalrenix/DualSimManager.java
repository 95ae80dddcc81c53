/*
 * Decides SIM facts such as dual or single SIM, IMSI, the telephony binder, the active slot and
 * the available slots. Each query prefers a cached cloud Bundle and falls back to local defaults
 * when there is none. Every query first passes the phone state permission check and records an
 * attempt action. When a cloud bundle is found, it also records a cloud-use action, resolves the
 * value through CloudSimResolver and reports the result code. Exceptions are caught and logged and
 * give null, false or -1. Static helpers also expose cloud solution state and a throttled solution
 * fetch.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;
import java.util.List;

import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.IActionReportService;
import pelmelix.common.gourd.vine.ICableBox;

public class DualSimManager {
    private static volatile DualSimManager instance = null;
    private LocalSimInfo localSimInfo = null;
    private CloudSimReporter cloudSimReporter = null;
    private IActionReportService actionReportService = null;
    private List<String> pendingKeys = new ArrayList();

    /**
     * Failures here are swallowed, so the reporter and report service fields can still be null
     * after construction.
     */
    private DualSimManager() {
        try {
            this.cloudSimReporter = CloudSimReporter.getInstance();
            this.actionReportService = GourdEnv.getInstance().getService(IActionReportService.class);
            ErrorLogger.debug("DualSimInternalManager", "create DualSimManager::constructor");
        } catch (Throwable th) {
        }
    }

    /**
     * Any exception from the cloud client gives null, which callers treat as having no cloud
     * solution, so they take the local path.
     */
    private static Bundle getCloudBundle(int i) {
        Bundle bundle;
        try {
            bundle = CloudSimClient.getInstance().getBundle(i, false);
        } catch (Throwable th) {
            bundle = null;
        }
        return bundle;
    }

    /**
     * Picks the bundle id by slot: 0 uses the second argument, 1 the third, and any other slot the
     * fourth. For getTelephony, slot 1 reads bundle 1004 and slot 5 reads 1005.
     */
    private static Bundle getCloudBundleForSlot(int i, int i2, int i3, int i4) {
        Bundle bundle = null;
        try {
            bundle = i == 0 ? CloudSimClient.getInstance().getBundle(i2, false) : i == 1 ? CloudSimClient.getInstance().getBundle(i3, false) : CloudSimClient.getInstance().getBundle(i4, false);
        } catch (Throwable th) {
        }
        return bundle;
    }

    public static DualSimManager getInstance() {
        if (instance == null) {
            synchronized (DualSimManager.class) {
                if (instance == null) {
                    instance = new DualSimManager();
                }
            }
        }
        return instance;
    }

    /**
     * Goes through ActionRecorder, so repeated calls with the same pair add nothing after the
     * first.
     */
    private static void recordAction(int i, String str) {
        ActionRecorder.getInstance().record(i, str);
    }

    public static boolean setCloudEnabled(boolean z) {
        return SolutionState.setEnabled(z);
    }

    public static boolean isCloudEnabled() {
        return SimCoreUtil.hasValidInfo;
    }

    public static boolean hasCloudSolution() {
        return SimCoreUtil.checkAdapterInfo();
    }

    /**
     * Returns false without fetching in three cases: the last attempt was under 10000 ms ago, a
     * SIM is already detected, or no more than the stored day interval has passed since the cached
     * fetch time.
     */
    public static boolean fetchSolutionSafely() {
        ErrorLogger.error("PhoneAdapterUtil", "fetchSoluAndSaveSafely called");
        if (System.currentTimeMillis() - SolutionState.lastFetchTime < 10000) {
            ErrorLogger.error("PhoneAdapterUtil", "fetchSoluAndSaveSafely ignore");
            return false;
        } else if (getInstance().hasAnySim() || System.currentTimeMillis() - SolutionCache.getInstance().getLastFetchTime() <= SolutionCache.getInstance().getDayInterval()) {
            return false;
        } else {
            ErrorLogger.error("PhoneAdapterUtil", "fetchSoluAndSaveSafely executed");
            // The time is stamped before the check runs, so any other call within 10 seconds is
            // ignored even if this check returns false or throws.
            SolutionState.lastFetchTime = System.currentTimeMillis();
            return SimCoreUtil.checkAdapterInfo();
        }
    }

    /**
     * Gives true only when the host_env cable answers hasPermission with a string that parses as
     * true and READ_PHONE_STATE is granted. A missing service, cable or answer gives false.
     */
    private static boolean hasPhoneStatePermission() {
        boolean z = false;
        try {
            ICableBox iCableBox = GourdEnv.getInstance().getService(ICableBox.class);
            if (iCableBox != null) {
                ICableBox.ICable cable = iCableBox.getCable("host_env");
                if (cable != null) {
                    String str = (String) cable.charging("hasPermission", null);
                    if (str != null) {
                        z = Boolean.parseBoolean(str);
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            // checkSelfPermission returns 0 only for a granted permission, so any other result
            // overrides the host's answer.
            if (z && ContextCompat.checkSelfPermission(GourdEnv.getInstance().getHostContext(), "android.permission.READ_PHONE_STATE") != 0) {
                z = false;
            }
        } catch (Throwable th) {
        }
        return z;
    }

    /**
     * Creates the local info holder on first use and reuses it after that.
     */
    private LocalSimInfo getLocalSim() {
        if (this.localSimInfo == null) {
            this.localSimInfo = new LocalSimInfo();
        }
        return this.localSimInfo;
    }

    /**
     * Returns null without permission or on any exception. With a cloud bundle for the slot, it
     * returns the resolver's value even when the code is nonzero; without one, it returns the
     * local provider's binder.
     */
    public static ITelephony getTelephony(Context context, int i) {
        ITelephony iTelephony = null;
        try {
            if (!hasPhoneStatePermission()) {
                return null;
            }
            recordAction(399378, "get_telephony");
            Bundle bundle = getCloudBundleForSlot(i, 1003, 1004, 1005);
            if (bundle != null) {
                recordAction(399379, "get_telephony");
                ErrorLogger.info("DualsimCloudAdapter", "use cloudsim");
                // When CloudSimGuard blocks, a found cloud bundle gives null instead of falling
                // back to the local provider.
                if (CloudSimGuard.isBlocked()) {
                    return null;
                }
                CloudResult queryResult = CloudSimResolver.queryTelephony(context, i, bundle);
                if (queryResult.code == 0) {
                    CloudSimReporter.report("get_telephony");
                }
                // Every cloud query passes its result code on here, together with its call
                // arguments, after a success report when the code is 0.
                CloudBundleHandler.reportFailureWithParams(bundle, queryResult.code, new Object[]{context, Integer.valueOf(i)});
                return (ITelephony) queryResult.value;
            }
            return LocalTelephonyProvider.getTelephony(context);
        } catch (Throwable th) {
            ErrorLogger.error("DualSimInternalManager", th.getMessage());
            return iTelephony;
        }
    }

    /**
     * Follows the same flow as getTelephony, using bundle ids 1006, 1007 and 1008 by slot. The
     * reported parameters only say whether a context was given, not the context itself.
     */
    public final String getImsi(int i, Context context) {
        String str = null;
        try {
            if (!hasPhoneStatePermission()) {
                return null;
            }
            recordAction(399378, "get_imsi");
            Bundle bundle = getCloudBundleForSlot(i, 1006, 1007, 1008);
            if (bundle != null) {
                recordAction(399379, "get_imsi");
                ErrorLogger.info("DualsimCloudAdapter", "use cloudsim");
                CloudResult queryResult = CloudSimResolver.queryImsi(i, context, bundle);
                if (queryResult.code == 0) {
                    CloudSimReporter.report("get_imsi");
                }
                CloudBundleHandler.reportFailureWithParams(bundle, queryResult.code, new Object[]{Integer.valueOf(i), Boolean.valueOf(context != null)});
                return (String) queryResult.value;
            }
            // Makes sure the local holder exists, although the IMSI comes from the static
            // LocalSimInfo call.
            getLocalSim();
            return LocalSimInfo.getImsi(context);
        } catch (Throwable th) {
            ErrorLogger.error("DualSimInternalManager", th.getMessage());
            return str;
        }
    }

    /**
     * Each check may record actions and query the cloud; the single SIM check runs only when the
     * dual check says false.
     */
    public final boolean hasAnySim() {
        return isDualSim() || isSingleSim();
    }

    public final boolean isDualSim() {
        boolean z = false;
        try {
            if (!hasPhoneStatePermission()) {
                return false;
            }
            recordAction(399378, "is_dual");
            Bundle bundle = getCloudBundle(1001);
            if (bundle != null) {
                recordAction(399379, "is_dual");
                ErrorLogger.info("DualsimCloudAdapter", "isDualSimCards");
                CloudResult is0Or1 = CloudSimResolver.is0Or1(bundle);
                if (is0Or1.code == 0) {
                    CloudSimReporter.report("is_dual");
                }
                CloudBundleHandler.reportFailureWithParams(bundle, is0Or1.code, null);
                // If the value is null, unboxing throws and the catch returns false.
                return ((Boolean) is0Or1.value).booleanValue();
            }
            // No local detection is done here: without bundle 1001, the answer is false.
            getLocalSim();
            return false;
        } catch (Throwable th) {
            ErrorLogger.error("DualSimInternalManager", th.getMessage());
            return z;
        }
    }

    public final boolean isSingleSim() {
        boolean z = false;
        try {
            if (!hasPhoneStatePermission()) {
                return false;
            }
            recordAction(399378, "is_single");
            // Single SIM uses bundle 10005; the resolving and reporting match isDualSim.
            Bundle bundle = getCloudBundle(10005);
            if (bundle != null) {
                recordAction(399379, "is_single");
                ErrorLogger.info("DualsimCloudAdapter", "isSingleSimCard");
                CloudResult is0Or1 = CloudSimResolver.is0Or1(bundle);
                if (is0Or1.code == 0) {
                    CloudSimReporter.report("is_single");
                }
                CloudBundleHandler.reportFailureWithParams(bundle, is0Or1.code, null);
                return ((Boolean) is0Or1.value).booleanValue();
            }
            getLocalSim();
            return false;
        } catch (Throwable th) {
            ErrorLogger.error("DualSimInternalManager", th.getMessage());
            return z;
        }
    }

    /**
     * Returns null without permission or on error. A cloud bundle 1033 gives the resolver's list;
     * otherwise the local list is returned.
     */
    public final ArrayList<Integer> getAvailableSlots(Context context) {
        ArrayList<Integer> arrayList;
        ArrayList<Integer> arrayList2 = null;
        try {
            if (!hasPhoneStatePermission()) {
                return null;
            }
            recordAction(399378, "get_available_slot");
            Bundle bundle = getCloudBundle(1033);
            if (bundle != null) {
                recordAction(399379, "get_available_slot");
                ErrorLogger.info("DualsimCloudAdapter", "use cloudsim");
                CloudResult queryIdList = CloudSimResolver.queryIdList(context, bundle);
                if (queryIdList.code == 0) {
                    CloudSimReporter.report("get_available_slot");
                }
                CloudBundleHandler.reportFailureWithParams(bundle, queryIdList.code, new Object[]{Boolean.valueOf(context != null)});
                return (ArrayList) queryIdList.value;
            }
            getLocalSim();
            arrayList = new ArrayList<>();
            // The loop body runs once, for i equal to 0, so the local answer is the one-element
            // list [0].
            int i = 0;
            while (i <= 0) {
                arrayList.add(0);
                i++;
            }
            return arrayList;
        } catch (Throwable th) {
            arrayList = arrayList2;
            ErrorLogger.error("DualSimInternalManager", th.getMessage());
            return arrayList;
        }
    }

    /**
     * Without permission or on any error the result is -1. With no cloud bundle 1022 the count
     * defaults to 1, which the switch below maps to slot 0.
     */
    public final int getActiveSim(Context context) {
        int queryInt;
        try {
            if (!hasPhoneStatePermission()) {
                return -1;
            }
            recordAction(399378, "get_active_sim");
            Bundle bundle = getCloudBundle(1022);
            if (bundle != null) {
                recordAction(399379, "get_active_sim");
                ErrorLogger.info("DualsimCloudAdapter", "use cloudActive");
                CloudResult queryCount = CloudSimResolver.queryCount(context, bundle);
                if (queryCount.code == 0) {
                    CloudSimReporter.report("get_active_sim");
                }
                CloudBundleHandler.reportFailureWithParams(bundle, queryCount.code, new Object[]{Boolean.valueOf(context != null)});
                queryInt = ((Integer) queryCount.value).intValue();
            } else {
                getLocalSim();
                queryInt = 1;
            }
            // 0 means no active SIM, 1 and 2 map to slot indices 0 and 1; other values pass through.
            switch (queryInt) {
                case 0:
                    return -1;
                case 1:
                    return 0;
                case 2:
                    return 1;
                default:
                    return queryInt;
            }
        } catch (Throwable th) {
            ErrorLogger.error("DualSimInternalManager", th.getMessage());
            return -1;
        }
    }
}
