/*
 * Contract between the request reporter and the reporting runtime: set up with an environment and
 * logger, send an event's field map, expose a background handler, and read network and app
 * identity for report fields.
 */
package zalrenix;

import android.os.Handler;

import java.util.Map;

public interface WnsReportHost {
    public boolean init(int appId, ReportEnvironment env, ReportLogger logger);
    public boolean sendReport(String event, boolean immidate,
            Map<String, String> map, boolean checkError, long clientReportTime);
    public Handler getHandler();
    public int getNetworkType();
    public int getApnType();
    public String getAppName();
    public String getProcessName();
    void refreshNetworkState();
    public String getNetworkName();
    boolean isNetworkConnected();
    void setAppId(int appId);
}
