/*
 * Holds reports in a list until flush sends them all through BizReportManager and empties the
 * list. If nothing was queued, flush instead sends one record built from fixed ids. The queue is a
 * lazily created singleton.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * 待上报队列类
 */
public class PendingReportQueue
{

    private static final Singleton2<PendingReportQueue, ObjectUtils.Null> instanceHolder = new Singleton2<PendingReportQueue, ObjectUtils.Null>()
    {
        @Override
        protected PendingReportQueue create(ObjectUtils.Null... param)
        {
            return new PendingReportQueue();
        }
    };
    private ArrayList<DoReportV2Record> records = new ArrayList<>();

    @NonNull
    public static final PendingReportQueue getInstance()
    {
        // The holder takes varargs parameters, so an empty array is passed.
        return instanceHolder.get(new ObjectUtils.Null[]{});
    }


    public void add(DoReportV2Record data)
    {
        records.add(data);
    }

    private boolean isEmpty()
    {
        return records.isEmpty();
    }

    public void flush()
    {
        // An empty flush still produces exactly one report, so every flush call sends at least one
        // record.
        if (isEmpty())
        {
            DoReportV2Record record = ReportRecordFactory2.buildRecord("1004", "10", null);
            BizReportManager.getInstance().reportV2(record);
        }
        else
        {
            for (DoReportV2Record r : records)
            {
                BizReportManager.getInstance().reportV2(r);
            }
            // The list is cleared only after the loop, so each queued record is sent once. A
            // second flush with nothing added sends the fixed record.
            records.clear();
        }
    }
}
