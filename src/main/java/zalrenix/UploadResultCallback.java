/*
 * Reports the outcome of an upload task twice: once as a log event with timing, and once as a
 * business report record. Success and error both run the same two reports. Success passes result
 * code 0 and no detail, while the record always takes its error code from the task's own Report
 * object. Progress and state changes are ignored.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadTaskCallback;
import com.tencent.upload.uinterface.Report;

import java.util.HashMap;

public class UploadResultCallback implements IUploadTaskCallback
{
    private String commId;

    public UploadResultCallback(String reportCommId)
    {
        commId = reportCommId;
    }

    @Override
    public void onUploadProgress(AbstractUploadTask abstractUploadTask, long l, long l1)
    {
        // not concerned here
    }

    @Override
    public void onUploadSucceed(AbstractUploadTask abstractUploadTask, Object o)
    {
        reportUploadResult(abstractUploadTask, commId, 0, null);
        reportDcRecord(abstractUploadTask);
    }

    @Override
    public void onUploadError(AbstractUploadTask abstractUploadTask, int i, String s)
    {
        reportUploadResult(abstractUploadTask, commId, i, s);
        reportDcRecord(abstractUploadTask);
    }

    @Override
    public void onUploadStateChange(AbstractUploadTask abstractUploadTask, int i)
    {
        // not concerned here
    }

    /**
     * Builds a ReportEvent with the comm id, result code, optional message and elapsed time as a
     * string; for example, startTime 1000 and endTime 1250 give time_cost "250". The same values
     * also go to the verbose log.
     */
    private static void reportUploadResult(AbstractUploadTask task, String commId, int code, @Nullable String msg)
    {
        ReportEvent uploadImageEvent = new ReportEvent();

        Report report = task.getReportObj();
        uploadImageEvent.extras.putString("comm_id", commId);
        uploadImageEvent.extras.putInt("result_code", code);
        uploadImageEvent.extras.putString("detail", msg);
        uploadImageEvent.extras.putString("time_cost", String.valueOf(report.endTime - report.startTime));
        AppContext.getInstance().getLogReporter().report(uploadImageEvent, null);
        Logger3.verbose("IBaseUploadTaskCallback", "reportUploadResult cmd=" + commId + " code=" + code + " msg=" + msg + " costTime = " + (report.endTime - report.startTime));
    }

    private void reportDcRecord(AbstractUploadTask task)
    {
        Report uploadReport = task.getReportObj();

        // Each field goes into a fresh map under a fixed name; op is always 0 and sample is always
        // "1", whatever the outcome.
        DoReportV2Record uploadDcRecord = new DoReportV2Record();
        uploadDcRecord.dcTablename = "dc01594";
        uploadDcRecord.dcFields = new HashMap<>(20);
        ReportFieldUtil.putIntField(uploadDcRecord, "op", 0);
        ReportFieldUtil.putLongField(uploadDcRecord, "time", uploadReport.endTime);// 完成时间
        ReportFieldUtil.putField(uploadDcRecord, "sample", "1");
        ReportFieldUtil.putIntField(uploadDcRecord, "errcode", uploadReport.retCode);// 错误码
        ReportFieldUtil.putField(uploadDcRecord, "msg", uploadReport.errMsg);// 错误信息
        ReportFieldUtil.putLongField(uploadDcRecord, "delay", uploadReport.endTime - uploadReport.startTime);// 耗时
        ReportFieldUtil.putIntField(uploadDcRecord, "flow", uploadReport.flowId);
        ReportFieldUtil.putField(uploadDcRecord, "url", uploadReport.filePath);
        ReportFieldUtil.putIntField(uploadDcRecord, "retry", uploadReport.retry);
        ReportFieldUtil.putField(uploadDcRecord, "sip", uploadReport.serverIp);
        ReportFieldUtil.putLongField(uploadDcRecord, "size", task.getFileLength());

        ReportFieldUtil.putIntField(uploadDcRecord, "biz_type", task.getUploadTaskType().getProtocolUploadType());
        // biz_type_sub is added only when transferData carries a numeric key_biz_type_sub. A
        // non-numeric value is logged and left out, and the record is still sent.
        if (task.transferData != null)
        {
            String bizTypeSubStr = task.transferData.get("key_biz_type_sub");
            if (!TextUtils.isEmpty(bizTypeSubStr))
            {
                try
                {
                    ReportFieldUtil.putIntField(uploadDcRecord, "biz_type_sub", Integer.parseInt(bizTypeSubStr));
                }
                catch (NumberFormatException e)
                {
                    Logger3.error("IBaseUploadTaskCallback", e.getMessage());
                }
            }
        }
        // Device info goes into extend only when the return code is non-zero.
        if (uploadReport.retCode != 0)
        {
            ReportFieldUtil.putField(uploadDcRecord, "extend", DeviceChipInfo.getDeviceInfo());
        }
        ReportFieldUtil.putIntField(uploadDcRecord, "ipsrctype", uploadReport.ipsrctype);

        BizReportManager.getInstance().reportV2(uploadDcRecord);
    }
}
