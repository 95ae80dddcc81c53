/*
 * Keeps one process-wide recorder that turns action id and string pairs into report records, with
 * at most one record per distinct pair and only while its enabled flag is set. Access goes through
 * the double-checked singleton, and record is synchronized so the key set and the record list
 * change together.
 */
package zalrenix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ActionRecorder {
    private static volatile ActionRecorder instance;
    private boolean enabled = false;
    private final List<kcsdkint.ReportRecord2> records = new ArrayList();
    private final Set<String> recordedKeys = new HashSet();
    private int limit = 5000;
    private Random random = new Random();

    private ActionRecorder() {
    }

    public static ActionRecorder getInstance() {
        if (instance == null) {
            synchronized (ActionRecorder.class) {
                if (instance == null) {
                    instance = new ActionRecorder();
                }
            }
        }
        return instance;
    }

    // Each action id and value pair is recorded only once while recording is enabled.
    public final synchronized void record(int i, String str) {
        if (this.enabled) {
            // The key is the id joined to the string, so 399378 and "is_dual" give
            // "399378is_dual". A repeat key makes add return false, and no record is built.
            if (this.recordedKeys.add(i + str)) {
                kcsdkint.ReportRecord2 reportRecord2 = new kcsdkint.ReportRecord2();
                reportRecord2.actionId = i;
                // Seconds since the epoch, narrowed to int.
                reportRecord2.timestamp = (int) (System.currentTimeMillis() / 1000);
                reportRecord2.count = 1;
                reportRecord2.values = new ArrayList<>();
                reportRecord2.values.add(str);
                this.records.add(reportRecord2);
            }
        }
    }
}
