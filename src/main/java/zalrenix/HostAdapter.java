/*
 * Answers dual-SIM adapter calls by id, directly through the Gourd IAdapterCenter when
 * LicenceSdkEnv reports debug mode and over IpcClient otherwise. On the direct path id 1007 is
 * served from a cache keyed by imsi plus the first argument, filled only with non-empty results
 * fetched below SDK 29. On the IPC path the id and an optional Integer or Boolean first argument
 * go into a Bundle, and the reply's result entry is returned. clearCache empties the shared cache.
 */
package zalrenix;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.IAdapterCenter;

public final class HostAdapter implements DualSimService{
    /**
     * Shared by every instance; keys are imsi followed by the first argument, such as imsi1 for
     * argument 1.
     */
    private static ConcurrentHashMap<String, String> slotImsiCache = new ConcurrentHashMap();

    @Override
    public final Object invoke(int i, Object... objArr) {
        try {
            if (LicenceSdkEnv.isDebugMode()) {
                if (i == 1007) {
                    String obj = slotImsiCache.get("imsi" + objArr[0]);
                    if (TextUtils.isEmpty(obj)) {
                        // From SDK 29 an uncached 1007 query returns null without asking the
                        // adapter center.
                        if (Build.VERSION.SDK_INT >= 29) {
                            return null;
                        }
                        String adapterResult = (String) GourdEnv.getInstance().getService(IAdapterCenter.class).getAdapterResult(i, objArr);
                        Logger9.debug("HostAdapter", "getSlotIMSI【fetch】" + adapterResult);
                        if (!TextUtils.isEmpty(adapterResult)) {
                            slotImsiCache.put("imsi" + objArr[0], adapterResult);
                        }
                        obj = adapterResult;
                    }
                    return obj;
                }
                return GourdEnv.getInstance().getService(IAdapterCenter.class).getAdapterResult(i, objArr);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("adapterId", i);
            // Any other first-argument type, or no argument, sends only adapterId.
            if (objArr.length > 0) {
                if (objArr[0] instanceof Integer) {
                    bundle.putInt("type", 1);
                    bundle.putInt("params", ((Integer) objArr[0]).intValue());
                } else if (objArr[0] instanceof Boolean) {
                    bundle.putInt("type", 2);
                    bundle.putBoolean("params", ((Boolean) objArr[0]).booleanValue());
                }
            }
            Bundle bundle2 = new Bundle();
            ((IpcClient) ServiceLocator.get(IpcClient.class)).callSync(6, 805306372, bundle, bundle2);
            // Null when the reply has no result entry; any throwable also gives null.
            return bundle2.get("result");
        } catch (Throwable th3) {
            th3.printStackTrace();
            return null;
        }
    }

    @Override
    public final void clearCache() {
        slotImsiCache.clear();
        Logger9.debug("HostAdapter", "dual cache cleared");
    }
}
