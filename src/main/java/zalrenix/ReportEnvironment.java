/*
 * Host services that reporting reads: a test-mode flag, bounded integer settings and an Android
 * Context.
 */
package zalrenix;

import android.content.Context;

public interface ReportEnvironment {
    boolean isTestMode();
    int getConfigInt(String key, int n, int m, int defaultValue);
    Context getContext();
}
