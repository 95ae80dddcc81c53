/*
 * Measures how long an operation took and reports the result. markStart stores a caller-supplied
 * start time under an integer selector. A later reportCost for the same selector takes that time
 * out, subtracts it from System.currentTimeMillis and sends the difference as op_cost_time, so
 * callers must pass a start from the same clock. One lock guards the shared start-time map, and
 * the reporter is a lazily created singleton.
 */
package zalrenix;

import EVBEBEX.DC01649;
import EVBEBEX.DoReportV2Record;

import android.util.SparseArray;

import com.tencent.component.utils.ObjectUtils;

import java.util.HashMap;

/**
 * 接口耗时情况日志上报
 */

public class CostTimeReporter
{
    private static final DC01649 EMPTY_RECORD = new DC01649();
    private static final LazySingleton<CostTimeReporter, ObjectUtils.Null> INSTANCE_HOLDER = new LazySingleton<CostTimeReporter, ObjectUtils.Null>()
    {
        @Override
        protected CostTimeReporter create(ObjectUtils.Null param)
        {
            return new CostTimeReporter();
        }
    };
    private final SparseArray<Long> startTimes = new SparseArray<>();
    private final Object lock = new Object();

    private CostTimeReporter()
    {
    }

    public void markStart(int selector, long start)
    {
        synchronized (lock)
        {
            startTimes.put(selector, start);
        }
    }

    public void reportCost(int selector)
    {
        DoReportV2Record record = new DoReportV2Record();
        record.dcTablename = "";
        record.dcFields = new HashMap<>();
        ReportFieldUtil.putIntField(record, "", selector);

        long now = System.currentTimeMillis();
        Long start = null;
        synchronized (lock)
        {
            // Lookup and removal happen together under the lock, so each mark is used by at most
            // one reportCost. A second call for the same selector finds nothing and sends nothing.
            int index = startTimes.indexOfKey(selector);
            if (index >= 0)
            {
                start = startTimes.valueAt(index);
                startTimes.removeAt(index);
            }
        }

        if (start != null)
        {
            // For example, a start of 1000 and a now of 1250 report 250 ms.
            ReportFieldUtil.putLongField(record, "op_cost_time", now - start);
            BizReportManager.getInstance().reportV2(record);
        }
    }

    public static CostTimeReporter getInstance()
    {
        return INSTANCE_HOLDER.get(ObjectUtils.NULL);
    }
}
