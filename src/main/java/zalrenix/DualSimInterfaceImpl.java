/*
 * Exposes the ISimInterface dual-SIM queries as a lazily created singleton. Each call is forwarded
 * to DualSimService.invoke with a fixed numeric operation code, and the returned Object is cast to
 * the expected type. Every method wraps the lookup, the call and the cast in a catch of Throwable.
 * So a missing service, an exception inside invoke, a wrong result type or a null unboxed to a
 * primitive all yield that method's fixed default.
 */
package zalrenix;

import android.content.Context;

import dualsim.common.ISimInterface;

import java.util.ArrayList;

public class DualSimInterfaceImpl implements ISimInterface {
    /**
     * volatile makes the fully constructed instance visible to threads that read it outside the
     * lock in getInstance.
     */
    private static volatile ISimInterface instance = null;

    private DualSimInterfaceImpl() {
    }

    /**
     * Double-checked locking: the unlocked first check avoids synchronizing once the instance
     * exists. The second check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ISimInterface getInstance() {
        if (instance == null) {
            synchronized (DualSimInterfaceImpl.class) {
                if (instance == null) {
                    instance = new DualSimInterfaceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isDualSimAdapter() {
        boolean value = false;
        try {
            value = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1001);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public boolean isDualSimCards() {
        boolean value = false;
        try {
            value = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1002);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public boolean isSingleSimCard() {
        boolean value = false;
        try {
            value = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1003);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public String getSlotIMSI(int slotId, Context context) {
        String str = null;
        try {
            str = (String) ServiceLocator.getService(DualSimService.class).invoke(1007, slotId);
        } catch (Throwable th) {
        }
        return str;
    }

    @Override
    public int getActiveDataTrafficSimSlot(Context context) {
        // Defaults to -1 when the lookup, call or cast fails.
        int value = -1;
        try {
            value = (Integer) ServiceLocator.getService(DualSimService.class).invoke(1010);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public ArrayList<Integer> getAvailableSimSlotsList(Context context) {
        ArrayList<Integer> arrayList = null;
        try {
            arrayList = (ArrayList) ServiceLocator.getService(DualSimService.class).invoke(1011);
        } catch (Throwable th) {
        }
        return arrayList;
    }

    @Override
    public boolean isAdapterFetchSuccessAfterStartup() {
        boolean value = false;
        try {
            value = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1012);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public boolean fetchSoluAndSave() {
        // Both debug lines are logged before invoke runs, so they appear even when the call then
        // fails and false is returned.
        SdkLog.debug("DWT", "DualSimManagerCore fetchSoluAndSave");
        boolean value = false;
        try {
            SdkLog.debug("DWT", "USE_DUAL_ADAPTION fetchSoluAndSave");
            value = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1013);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public boolean fetchSoluAndSaveSafely() {
        boolean value = false;
        try {
            value = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1014);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public boolean reFetchAdapterIfNeed(boolean clearFirst) {
        boolean value = false;
        try {
            // clearFirst is boxed and passed along with code 1015.
            value = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1015, clearFirst);
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public int checkSpecialPermission(Context context, int use_check_permission) {
        // Defaults to 2 on failure; only use_check_permission is passed on with code 1016.
        int i = 2;
        try {
            i = (Integer) ServiceLocator.getService(DualSimService.class).invoke(1016, use_check_permission);
        } catch (Throwable th) {
        }
        return i;
    }

    @Override
    public boolean isPermLocationWarning() {
        // Unlike the other boolean queries, this one and isPermInstalledPackagesWarning default to
        // true. So a failed call reports the warning as present.
        boolean z = true;
        try {
            z = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1017);
        } catch (Throwable th) {
        }
        return z;
    }

    @Override
    public boolean isPermInstalledPackagesWarning() {
        boolean z = true;
        try {
            z = (Boolean) ServiceLocator.getService(DualSimService.class).invoke(1018);
        } catch (Throwable th) {
        }
        return z;
    }
}
