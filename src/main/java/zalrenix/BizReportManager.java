package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.DoReportV2Rsp;
import EVBEBEX.ReportRecord;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.report.DoReportRequest;
import com.tencent.radio.report.DoReportV2Request;

import java.util.ArrayList;
import java.util.Random;

/**
 * 上报队列管理
 */

public class BizReportManager implements WorkerTask.OnTaskResultListener
{
    /**
     * Created on first getInstance(); the constructor registers the app-state listener, so
     * background flushing starts only after first use.
     */
    private static final LazySingleton<BizReportManager, ObjectUtils.Null> instanceHolder = new
            LazySingleton<BizReportManager, ObjectUtils.Null>()
            {
                @Override
                protected BizReportManager create(ObjectUtils.Null aNull)
                {
                    return new BizReportManager();
                }
            };

    private static final Random RANDOM = new Random();

    /**
     * Both queues are touched only on the report looper thread through handler messages, so they
     * need no locking.
     */
    private ArrayList<ReportRecord> reportRecords = newRecordList();

    private ArrayList<DoReportV2Record> v2Records = newRecordList();

    // 单线程发送
    private final Handler handler = new Handler(AppContext.getInstance().getReportLooper(),
            new Handler.Callback()
            {
                @Override
                public boolean handleMessage(Message msg)
                {
                    switch (msg.what)
                    {
                        case MSG_ADD_REPORT:
                            enqueueRecord((ReportRecord) msg.obj);
                            break;
                        case MSG_FLUSH:
                            flushAll();
                            break;
                        case MSG_ADD_REPORT_V2:
                            enqueueV2Record((DoReportV2Record) msg.obj);
                            break;
                        case MSG_ADD_REPORT_V2_BATCH:
                            enqueueV2Records((ArrayList<DoReportV2Record>) msg.obj);
                            break;
                    }
                    return true;
                }
            });

    private static final int MSG_ADD_REPORT           = 0;
    private static final int MSG_FLUSH                = 1;
    private static final int MSG_ADD_REPORT_V2        = 2;
    private static final int MSG_ADD_REPORT_V2_BATCH  = 3;

    private ActivityTracker.AppStateListener lifecycleCallback = new ActivityTracker.AppStateListener()
    {
        @Override
        public void onAppForeground(Application application)
        {
            // nothing to do
        }

        @Override
        public void onAppBackground(Application application)
        {
            // 切后台上报全部数据
            flush();
        }
    };

    private BizReportManager()
    {
        registerLifecycle();
    }

    public static BizReportManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    @Deprecated
    public void addRecord(ReportRecord record)
    {
        if (record != null && shouldReport(record.sampleRate))
        {
            Message msg = Message.obtain();
            msg.what = MSG_ADD_REPORT;
            msg.obj = record;
            handler.sendMessage(msg);
        }
    }

    public void addRecord(DoReportV2Record record)
    {
        reportV2(record);
    }

    /**
     * 上报数据。不进行采样，请确保上报不会太频繁。
     */
    public void reportV2(DoReportV2Record record)
    {
        // A call from a non-main process is logged as an error but still queued.
        if (!ProcessUtils.isMainProcess(RadioContext.getInstance().getContext()))
        {
            Logger3.error("BizReportManager", "!isMainProcess " + record);
        }
        if (record == null)
        {
            Logger3.warn("BizReportManager", "reportV2 record null");
            return;
        }
        // bDebug is forced to 0 on every outgoing record, whatever the caller set.
        record.bDebug = 0;
        SourceInfoChecker.checkRecord(record);
        Message msg = Message.obtain();
        msg.what = MSG_ADD_REPORT_V2;
        msg.obj = record;
        handler.sendMessage(msg);
    }

    public void report(DoReportV2Record record)
    {
        reportV2(record);
    }

    public void report(ReportRecord record)
    {
        addRecord(record);
    }

    public void reportV2Sampled(DoReportV2Record record, int sampleRate)
    {
        if (shouldReport(sampleRate))
        {
            reportV2(record);
        }
    }


    public void reportV2Batch(ArrayList<DoReportV2Record> records)
    {
        if (records == null || records.size() == 0)
        {
            Logger3.warn("BizReportManager", "reportV2 no records");
            return;
        }
        // Walks backwards so removing null entries does not skip the following element.
        for (int i = records.size() - 1; i >= 0; i--)
        {
            DoReportV2Record record = records.get(i);
            if (record == null)
            {
                records.remove(i);
                continue;
            }
            record.bDebug = 0;
            SourceInfoChecker.checkRecord(record);
        }
        Message msg = Message.obtain();
        msg.what = MSG_ADD_REPORT_V2_BATCH;
        // The caller's list, with its nulls removed, is handed to the report thread as is; the
        // caller must not modify it afterwards.
        msg.obj = records;
        handler.sendMessage(msg);
    }

    /**
     * 马上发送所有数据
     */
    public void flush()
    {
        handler.sendEmptyMessage(MSG_FLUSH);
    }

    private void enqueueRecord(ReportRecord record)
    {
        reportRecords.add(record);
        if (isQueueFull())
        {
            flushAll();
        }
    }

    private void enqueueV2Record(DoReportV2Record record)
    {
        v2Records.add(record);
        if (isQueueFull())
        {
            flushAll();
        }
    }

    private void enqueueV2Records(ArrayList<DoReportV2Record> records)
    {
        v2Records.addAll(records);
        if (isQueueFull())
        {
            flushAll();
        }
    }

    /**
     * One threshold for both queues combined: 100 pending records in total flush both kinds.
     */
    private boolean isQueueFull()
    {
        return reportRecords.size() + v2Records.size() >= 100;
    }

    /**
     * Legacy records are sent before V2 records; each kind becomes its own request task.
     */
    private void flushAll()
    {
        flushRecords();
        flushV2Records();
    }

    private void flushRecords()
    {
        if (reportRecords.size() == 0)
        {
            return;
        }
        // The full list is swapped for a new one before sending, so records queued later go into
        // the next batch, not the one in flight.
        final ArrayList<ReportRecord> cap = reportRecords;
        reportRecords = newRecordList();

        DoReportRequest req = new DoReportRequest(cap);
        final RequestTask task = new RequestTask(5001, "do_report", req,
                null, false);
        // The sent records also ride in the task extras under "DATA".
        task.getExtras().put("DATA", cap);
        OutboxManager2.getInstance().enqueue(task);
    }

    private void flushV2Records()
    {
        if (v2Records.size() == 0)
        {
            return;
        }
        final ArrayList<DoReportV2Record> cap = v2Records;
        v2Records = newRecordList();

        DoReportV2Request req = new DoReportV2Request(cap);
        final RequestTask task = new RequestTask(5003, "do_report", req,
                null, false);
        task.getExtras().put("DATA", cap);
        OutboxManager2.getInstance().enqueue(task);
    }

    private static boolean shouldReport(int sampleRate)
    {
        boolean should = true;
        return should;
    }

    private static ArrayList newRecordList()
    {
        // Capacity 101 lets a list reach the flush threshold of 100 without growing; a batch add
        // can still exceed it.
        return new ArrayList<>(100 + 1);
    }

    private void registerLifecycle()
    {
        AppContext.getInstance().getActivityTracker().addAppStateListener(lifecycleCallback);
    }

    @Override
    public void onTaskResult(WorkerTask task, Object userData)
    {
        // Only V2 report tasks (id 5003) are handled here; results for legacy task 5001 are
        // ignored.
        switch (task.getId())
        {
            case 5003:
                final RequestResult result = (RequestResult) userData;
                if (result.getSucceed())
                {
                    onBizTaskDone((BizTask) task);
                    DoReportV2Rsp response = (DoReportV2Rsp) result.getResponse().getData();
                    // The server's debug messages are only logged; success or failure does not
                    // requeue anything.
                    if (response != null && response.vec_dcRecords != null && !response
                            .vec_dcRecords.isEmpty())
                    {
                        for (String msg: response.vec_dcRecords)
                        {
                            Logger3.debug("BizReportManager", "reportV2 success: " + msg);
                        }
                    }
                    else
                    {
                        Logger3.debug("BizReportManager", "reportV2 success: no debug msg, "
                                + result.getResultMsg());
                    }
                }
                else
                {
                    Logger3.debug("BizReportManager", "reportV2 fail:" + result.getResultCode()
                            + ", " + result.getResultMsg());
                }
                break;
        }
    }

    private void onBizTaskDone(BizTask task)
    {

    }
}
