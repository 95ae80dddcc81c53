/*
 * Sends a log report event through the WNS client. It reads uid, title, content, start time,
 * duration, extra and extern map from the event's extras and fills defaults for uid, start time
 * and duration. When a listener is given, a callback passes it 0 when head.c() returns 0 and -1
 * otherwise. If no client is available, the failure is only logged and the listener is never
 * called.
 */
package zalrenix;

import com.tencent.wns.ipc.RemoteData;

import java.util.HashMap;

/**
 * 日志上报 使用wns模块
 */
public class WnsLogReportAgent extends BaseReportAgent
{
    public WnsLogReportAgent() {}

    @Override
    public void report(Report2.ReportEvent reportEvent, final Report2.ResultListener resultListener)
    {
        RemoteCallbacks.KCallback callback = null;
        if (resultListener != null)
        {
            callback = new RemoteCallbacks.KCallback()
            {
                @Override
                public void handleResponse(RemoteData.k rsp, RemoteData.p head)
                {
                    boolean result = (head.c() == 0);
                    resultListener.onResult(result ? 0 : -1, null);
                }
            };
        }

        String uid = reportEvent.extras.getString("uid");
        if (uid == null)
        {
            // A missing uid falls back to the fixed value "10000".
            uid = "10000";
        }
        long startTime = reportEvent.extras.getLong("starttime");
        if (startTime <= 0)
        {
            // A missing or non-positive start time becomes the current time.
            startTime = System.currentTimeMillis();
        }
        long duration = reportEvent.extras.getLong("duration");
        if (duration <= 0)
        {
            // Negative durations are clamped to 0.
            duration = 0;
        }

        // 发送
        WnsClient client = AppWnsManager.getInstance().getClient();
        if (client != null)
        {
            // A missing externmap extra passes null through the cast; the callback is null when no
            // listener was given.
            client.sendReport(uid, reportEvent.extras.getString("title"), reportEvent.extras.getString("content"), startTime, duration,
                    reportEvent.extras.getString("extra"), (HashMap<String, String>) reportEvent.extras.getSerializable("externmap"), callback);
        }
        else
        {
            Logger3.error("WnsLogReportAgent", "report: WnsClient is null");
        }
    }
}
