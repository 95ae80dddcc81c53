// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): the SDK's cloud-delivered per-device SIM solutions; the stand-in has none, so callers take their single-SIM fallback.
package zalrenix;

import android.os.Bundle;

public final class CloudConfigManager {
    private static final CloudConfigManager INSTANCE = new CloudConfigManager();

    public static CloudConfigManager getInstance() {
        return INSTANCE;
    }

    /** The solution stored for id, or null when none was delivered. */
    public Bundle getConfig(int id, boolean refresh) {
        return null;
    }
}
