// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): reads SIM data the way a cloud solution bundle describes; the stand-in gets no bundles (CloudConfigManager has none) and answers as a single-SIM phone.
package zalrenix;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

public final class SimCloudHelper {
    private static final SimCloudHelper INSTANCE = new SimCloudHelper();

    public static SimCloudHelper getInstance() {
        return INSTANCE;
    }

    public int getActiveDataTrafficSimId(Context context, Bundle solution) {
        return -1;
    }

    public ArrayList<Integer> getAvailableSimPosList(Context context, Bundle solution) {
        return new ArrayList<>();
    }

    public String getIMSI(int simId, Context context, Bundle solution) {
        return null;
    }

    public ITelephony getITelephony(Context context, int simId, Bundle solution) {
        return null;
    }

    public boolean isDual(Bundle solution) {
        return false;
    }
}
