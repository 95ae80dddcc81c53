// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): reports how a cloud SIM solution worked on the device to the SDK's server; the stand-in sends nothing.
package zalrenix;

import android.os.Bundle;

public final class SimSolutionReporter {
    public static void report(Bundle solution, int result, String[] messages) {
    }
}
