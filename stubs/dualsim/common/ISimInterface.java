// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.content.Context;
import com.android.internal.telephony.ITelephony;
import java.util.ArrayList;

/**
 * Dual-SIM facts. Two generations of the SDK's implementations exist side by side, so every call
 * has a default that reports a single-SIM phone with nothing known.
 */
public interface ISimInterface {
    default boolean isDual() { return false; }
    default boolean isDualSimAdapter() { return false; }
    default boolean isDualSimCards() { return false; }
    default boolean isSingleSimCard() { return true; }
    default boolean isAdapterFetchSuccessAfterStartup() { return false; }
    default boolean isPermInstalledPackagesWarning() { return false; }
    default boolean isPermLocationWarning() { return false; }
    default boolean fetchSoluAndSave() { return false; }
    default boolean fetchSoluAndSaveSafely() { return false; }
    default boolean reFetchAdapterIfNeed(boolean force) { return false; }
    default int checkSpecialPermission(Context context, int permission) { return -1; }
    default int getActiveDataTrafficSimID(Context context) { return -1; }
    default int getActiveDataTrafficSimSlot(Context context) { return -1; }
    default ArrayList<Integer> getAvailableSimPosList(Context context) { return new ArrayList<>(); }
    default ArrayList<Integer> getAvailableSimSlotsList(Context context) { return new ArrayList<>(); }
    default String getGuid() { return null; }
    default String getIMSI(int simId, Context context) { return null; }
    default String getSlotIMSI(int slot, Context context) { return null; }
    default String getSlotIccId(int slot, Context context) { return null; }
    default ITelephony getITelephony(Context context, int simId) { return null; }
}
