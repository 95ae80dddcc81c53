/*
 * Eagerly created singleton that implements WnsReportHost by delegating to SdkBaseInfo,
 * NetworkState and ReportSender. init sets the logger and initializes SdkBaseInfo only for a
 * non-null environment. The getters then return whatever those classes currently hold, and network
 * refreshes are queued on the worker thread.
 */
package zalrenix;

import android.os.Handler;

import java.util.Map;

public class WnsReportHostImpl implements WnsReportHost {
    private static WnsReportHostImpl instance = new WnsReportHostImpl();
    private WnsReportHostImpl() {}

    public static WnsReportHostImpl getInstance() {
        return instance;
    }
    @Override
    public boolean init(int appId, ReportEnvironment env, ReportLogger logger) {
        // A null environment returns false before anything is touched, including the logger.
        if (env != null) {
            SdkLog.setLogger(logger);
            SdkBaseInfo.init(appId, new AppReportConfig(appId), env);
            return true;
        }
        return false;
    }
    @Override
    public boolean sendReport(String event, boolean isRealTime,
            Map<String, String> map, boolean uploadImediate, long clientReportTime) {
        // The fifth argument is fixed to true; the other values pass straight through to
        // ReportSender.
        return ReportSender.send(event, isRealTime, map, uploadImediate, true, clientReportTime);
    }
    @Override
    public Handler getHandler() {
        return SdkBaseInfo.getWorkerHandler();
    }
    @Override
    public int getNetworkType() {
        return NetworkState.getNetworkType();
    }
    @Override
    public int getApnType() {
        return NetworkState.getApnType();
    }
    @Override
    public String getAppName() {
        return SdkBaseInfo.appName;
    }
    @Override
    public String getProcessName() {
        return SdkBaseInfo.getPackageName();
    }
    @Override
    public void refreshNetworkState() {
        // Before init the worker handler is null and the request is dropped; after init the
        // refresh runs on the worker thread, not on the caller's thread.
        if (SdkBaseInfo.getWorkerHandler() != null) {
            SdkBaseInfo.getWorkerHandler().post(new Runnable() {
                @Override
                public void run() {
                    NetworkState.refreshNetworkState();
                }
            });
        }
    }
    @Override
    public String getNetworkName() {
        return NetworkState.getNetworkName();
    }
    @Override
    public boolean isNetworkConnected() {
        return NetworkState.isConnected();
    }
    @Override
    public void setAppId(int appId) {
        SdkBaseInfo.setAppId(appId);
    }
}
