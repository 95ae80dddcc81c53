/*
 * Answers dual-SIM questions, such as whether the device is dual, which SIM carries data, a SIM's
 * IMSI, its telephony interface and the available SIM slots. Each answer comes from a cloud
 * configuration bundle looked up by a numeric id: when a bundle exists, the question goes to
 * SimCloudHelper with it, and otherwise to a lazily created DefaultSimManager. One shared instance
 * is created on demand, and reportSolutionResult sends an outcome back through SimSolutionReporter
 * with the bundle for a given id.
 */
package dualsim.common;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import zalrenix.CloudConfigManager;
import zalrenix.DefaultSimManager;
import zalrenix.KingCardManager2;
import zalrenix.SimCloudHelper;
import zalrenix.Logger3;
import zalrenix.SimSolutionReporter;

import java.util.ArrayList;

public class DualSimManager implements ISimInterface {
    public static final boolean IS_TEST_MODE = true;
    public static final String TAG = "DualSimManager";

    private static volatile ISimInterface instance;
    /**
     * Null until getFallbackSim first needs it.
     */
    private ISimInterface fallbackSim;
    private SimCloudHelper cloudSimHelper;

    // region lifecycle
    private DualSimManager() {
        this.fallbackSim = null;

        this.cloudSimHelper = SimCloudHelper.getInstance();

        Logger3.info(TAG, "create DualSimManager::constructor");
    }

    /**
     * Every lookup passes false as the second argument. A null bundle is what sends each caller to
     * the fallback.
     */
    private Bundle getCloudData(int aId) {
        Bundle bundle = CloudConfigManager.getInstance().getConfig(aId, false);
        Logger3.debug(TAG, "getCloudData::aId=" + aId + " bundle=" + bundle);
        return bundle;
    }

    /**
     * Picks the config id by SIM slot: aId1 for slot 0, aId2 for slot 1 and aIdOther for any other
     * value. For example, getIMSI with simId 1 reads id 1007.
     */
    private Bundle getCloudDataBySim(int simId, int aId1, int aId2, int aIdOther) {
        Bundle bundle;
        if (simId == 0) {
            bundle = CloudConfigManager.getInstance().getConfig(aId1, false);
        } else if (simId == 1) {
            bundle = CloudConfigManager.getInstance().getConfig(aId2, false);
        } else {
            bundle = CloudConfigManager.getInstance().getConfig(aIdOther, false);
        }

        return bundle;
    }

    /**
     * Creates the DefaultSimManager on first use and reuses the same one afterwards.
     */
    private ISimInterface getFallbackSim() {
        if (fallbackSim == null) {
            fallbackSim = new DefaultSimManager();
        }

        return fallbackSim;
    }

    /**
     * Double-checked locking: the volatile field publishes a fully built instance to other
     * threads, and the lock ensures only one is constructed.
     */
    public static ISimInterface getSinglgInstance(Context context) {
        if (instance == null) {
            synchronized (DualSimManager.class) {
                if (instance == null) {
                    instance = new DualSimManager();
                }
            }
        }

        return instance;
    }
    // endregion

    /*
    * 主要方法
    */
    @Override
    public int getActiveDataTrafficSimID(Context context) {
        int result;
        Bundle cloudData = getCloudData(1022);
        if (cloudData != null) {
            result = cloudSimHelper.getActiveDataTrafficSimId(context, cloudData);
        } else {
            // Returns the fallback answer directly, skipping the renumbering below.
            return getFallbackSim().getActiveDataTrafficSimID( context );
        }

        // Shifts the cloud result down by one: 0 becomes -1, 1 becomes 0, 2 becomes 1. Any other
        // value is returned unchanged. The fallback already answers in this numbering.
        switch (result) {
            case 0: {
                result = -1;
                break;
            }
            case 1: {
                result = 0;
                break;
            }
            case 2: {
                result = 1;
                break;
            }
            default: {
                break;
            }
        }

        return result;
    }

    @Override
    public ArrayList<Integer> getAvailableSimPosList(Context context) {
        ArrayList<Integer> simList = null;
        Bundle cloudData = getCloudData(1033);
        if (cloudData != null) {
            // Either source's list is returned as is, with no copy or filtering here.
            simList = cloudSimHelper.getAvailableSimPosList(context, cloudData);
        } else {
            simList = getFallbackSim().getAvailableSimPosList(context);
        }

        return simList;
    }

    @Override
    public String getGuid() {
        // Returns an empty string when there is no KingCardManager2 instance.
        return KingCardManager2.getInstance() == null ? "" : KingCardManager2.getInstance().getGuid();
    }

    @Override
    public String getIMSI(int simId, Context context) {
        String result = null;
        Bundle cloudDataBySim = getCloudDataBySim(simId, 1006, 1007, 1008);
        if (cloudDataBySim != null) {
            result = cloudSimHelper.getIMSI(simId, context, cloudDataBySim);
        } else {
            result = getFallbackSim().getIMSI(simId, context);
        }

        return result;
    }

    @Override
    public ITelephony getITelephony(Context context, int simId) {
        ITelephony result = null;
        // ITelephony lookups use ids 1003, 1004 and 1005 for slot 0, slot 1 and any other slot.
        Bundle cloudDataBySim = getCloudDataBySim(simId, 1003, 1004, 1005);
        if (cloudDataBySim != null) {
            result = cloudSimHelper.getITelephony(context, simId, cloudDataBySim);
        } else {
            result = getFallbackSim().getITelephony(context, simId);
        }

        return result;
    }

    @Override
    public boolean isDual() {
        boolean flag = false;
        // Whether the device is dual is decided by the single config id 1001, whatever the slot.
        Bundle cloudData = getCloudData(1001);
        if (cloudData != null) {
            flag = cloudSimHelper.isDual(cloudData);
        } else {
            flag = getFallbackSim().isDual();
        }

        return flag;
    }

    /*
    * 额外方法
    */
    public boolean isMultiSimAvailable(Context context) {
        ArrayList<Integer> simList = getAvailableSimPosList( context );
        // More than one available slot counts as multi-SIM, so [0, 1] gives true, while a null
        // list or a single entry gives false.
        return simList != null && simList.size() > 1;
    }

    public void reportSolutionResult(int aId, int result, String msg) {
        Logger3.debug(TAG, "reportSolutionResult::aId=" + aId + " errorCode=" + result + " errorMsg=" + msg);
        // Nothing is reported unless a config bundle exists for aId, in which case the result is
        // only logged above. The message is wrapped in a one-element array.
        Bundle cloudData = getCloudData(aId);
        if (cloudData != null) {
            SimSolutionReporter.report(cloudData, result, new String[]{
                msg
            });
        }
    }
}
