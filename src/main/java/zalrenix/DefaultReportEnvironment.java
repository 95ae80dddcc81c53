/*
 * Supplies reporting with a test-mode flag that is always true, integer settings read from the
 * ConfigManager singleton, and the context held by Global.
 */
package zalrenix;

import android.content.Context;

import com.tencent.wns.config.ConfigManager;

public class DefaultReportEnvironment implements ReportEnvironment {
    @Override
    public boolean isTestMode() {
        return true;
    }

    @Override
    public int getConfigInt(String key, int n, int m, int defaultValue) {
        return ConfigManager.getInstance().getInt(key, n, m, defaultValue);
    }

    @Override
    public Context getContext() {
        return Global.getAppContext();
    }
}
