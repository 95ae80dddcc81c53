/*
 * Turns a report event into a Statistic, hands it to ReportManager and can trigger an upload.
 * Common fields are filled first, then field 9 with the active uid, then each extra whose key
 * ReportEvent.getFieldId maps to a field id. Keys without a mapping are skipped. When a listener
 * is given, it always gets result 0, posted to the report Looper after ReportManager.report
 * returns.
 */
package zalrenix;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Agent用于上报数据
 */
public class ReportAgent extends BaseReportAgent
{
    private final Handler handler;

    public ReportAgent()
    {
        handler = new Handler(getLooper());
    }

    @Override
    public void report(@NonNull Report2.ReportEvent reportEvent, @Nullable final Report2.ResultListener resultListener)
    {
        // 准备数据
        final Statistic statistic = ReportManager.getInstance().createStatistic();
        // 填充公共域
        fillCommonFields(statistic);

        // 给标记当前登陆用户uid
        statistic.setValue(9, AppContext.getInstance().createAccountManager().getActiveUid());
        // 填充事件字段
        Set<String> keys = reportEvent.extras.keySet();
        for (String key : keys)
        {
            Integer id = zalrenix.ReportEvent.getFieldId(key);
            if (id != null)
            {
                statistic.setValue(id.intValue(), reportEvent.extras.get(key));
            }
        }
        ReportManager.getInstance().report(statistic);

        // 检查标记 指定标记是否需要立刻上报
        if (reportEvent.extras.getBoolean("force_report", false))
        {
            // force_report flushes before uploading. report_now only uploads and is not checked
            // when force_report is set.
            ReportManager.getInstance().flush();
            ReportManager.getInstance().upload();
        }
        else if (reportEvent.extras.getBoolean("report_now", false))
        {
            ReportManager.getInstance().upload();
        }

        // 通知结果
        if (resultListener != null)
        {
            this.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Result 0 is sent whatever ReportManager did with the statistic.
                    resultListener.onResult(0, null);
                }
            });
        }
    }

    /**
     * 填充公共数据
     *
     * @param statistic 待填充数据
     */
    private void fillCommonFields(@NonNull Statistic statistic)
    {
        // Fields 2 to 5 are filled only when field 2 is empty, so a Statistic that already carries
        // them keeps its values.
        if (TextUtils.isEmpty(statistic.getEncodedValue(2)))
        {
            statistic.setValue(2, AppConfig.getInstance().getApp().getAppId());
            statistic.setValue(3, AppConfig.getInstance().getQua().getPrefix());
            statistic.setValue(4, DeviceInfoUtils2.getDeviceId());
            statistic.setValue(5, AppConfig.getInstance().getQua().getQuaString());
        }
    }
}
