/*
 * Routes report events to agents registered by event class and builds log-upload events. The
 * constructor registers WnsLogReportAgent for ReportEventPlaceholder, ReportAgent for ReportEvent
 * and MailReportAgent for MailRequest. reportLog fills a ReportEventPlaceholder with the extras
 * that WnsLogReportAgent reads and passes it, with the listener, to the inherited report.
 */
package zalrenix;

import java.util.HashMap;

/**
 * LogReporter 通过WnsClient上报日志文件
 */
public class LogReporter extends ReportDispatcher
{
    public LogReporter()
    {
        registerAgent(ReportEventPlaceholder.class, new WnsLogReportAgent());
        registerAgent(zalrenix.ReportEvent.class, new ReportAgent());
        registerAgent(MailRequest.class, new MailReportAgent());
    }

    /**
     * 上报日志
     *
     * @param duration      日志时长
     * @param extra         扩展字段
     * @param externMap     附加信息
     * @param resultListener 结果通知
     */
    public void reportLog(long duration, String extra, HashMap<String, String> externMap,
                          Report2.ResultListener resultListener)
    {
        String send_uid = AppContext.getInstance().createAccountManager().getActiveUid();
        // The title is the app name, a hyphen and the active uid.
        String send_title = AppConfig.getInstance().getApp().getAppName() + "-" + send_uid;
        // 组装日志文件标题文字
        StringBuilder sb = new StringBuilder();
        // The content has four newline-terminated lines: Uid, QUA, DeviceInfo and ReportTime.
        sb.append("Uid:").append(send_uid)
                .append("\n")
                .append("QUA:").append(AppConfig.getInstance().getQua().getQuaString())
                .append("\n")
                .append("DeviceInfo:").append(AppConfig.getInstance().getApp().getDeviceInfo())
                .append("\n")
                .append("ReportTime:").append(DateUtils2.formatDateTime(System.currentTimeMillis()))
                .append("\n");

        // 设置事件
        Report2.ReportEvent event = new ReportEventPlaceholder();
        event.extras.putString("uid", send_uid);
        event.extras.putString("title", send_title);
        // Starttime is always the current time, so WnsLogReportAgent's fallback for non-positive
        // start times isn't reached from here.
        event.extras.putLong("starttime", System.currentTimeMillis());
        event.extras.putLong("duration", duration);
        event.extras.putString("content", sb.toString());
        event.extras.putString("extra", extra);
        // externMap may be null; WnsLogReportAgent casts it back to HashMap.
        event.extras.putSerializable("externmap", externMap);

        report(event, resultListener);
    }
}
