/*
 * Static holder for process-wide reporting state that init fills: the environment, app and process
 * identity, and two background HandlerThreads whose handlers other code posts to. init records
 * identity on the caller's thread, then posts a task to the worker thread that refreshes
 * NetworkState and loads the app's version code and label. Until init has run, environment is
 * null, so getContext and getConfigInt throw, and the handler getters return null.
 */
package zalrenix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.HandlerThread;

public class SdkBaseInfo {
    private static Handler workerHandler;
    private static Handler reportHandler;
    private static ReportEnvironment environment;
    private static int appId = 0;
    private static String packageName = "";
    public static String appName = "";
    public static int versionCode = 0;
    private static String processName = "";
    public static int pid = -1;
    private static boolean isMainProcess = false;
    private static String processSuffix = "";
    public static volatile boolean sdkReady = false;
    public static boolean reportEnabled = true;
    private static boolean testMode = false;

    /**
     * Each call starts two new HandlerThreads and replaces the handlers; threads started by an
     * earlier call keep running.
     */
    public static void init(int appId, AppReportConfig config, ReportEnvironment env) {
        SdkLog.info("SDKBaseInfo", "initSDKBaseInfo,isTestMode:" + env.isTestMode() + ",appid:" + appId);
        testMode = env.isTestMode();
        pid = android.os.Process.myPid();
        Context context = env.getContext();
        packageName = context.getPackageName();
        SdkBaseInfo.appId = appId;
        SdkBaseInfo.environment = env;
        // processName must be set before getProcessSuffix runs, because the suffix is cut from it.
        processName = ProcessUtil.getProcessName(context, packageName);
        processSuffix = getProcessSuffix();
        isMainProcess = packageName.equals(processName);
        // Both threads run at priority 10 and are named after the app id; the worker handler also
        // runs the queued network refreshes.
        HandlerThread workerThread = new HandlerThread("HLAcc_Worker_" + appId, 10);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        HandlerThread reportThread = new HandlerThread("HLAcc_Report_" + appId, 10);
        reportThread.start();
        reportHandler = new Handler(reportThread.getLooper());
        // The package lookups run off the caller's thread: versionCode stays 0 and appName stays
        // empty until this task finishes, and they keep those values if the lookup throws.
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                NetworkState.refreshQuietly();
                try {
                    Context appContext = SdkBaseInfo.environment.getContext();
                    PackageInfo packageInfo = appContext.getPackageManager()
                            .getPackageInfo(appContext.getPackageName(), 0);
                    SdkBaseInfo.versionCode = packageInfo.versionCode;
                    SdkBaseInfo.appName = packageInfo.applicationInfo
                            .loadLabel(appContext.getPackageManager()).toString();
                } catch (Throwable e) {
                }
            }
        });
    }

    public static Context getContext() {
        return environment.getContext();
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static int getAppId() {
        return appId;
    }

    public static void setAppId(int appId) {
        SdkBaseInfo.appId = appId;
    }

    public static String getPackageName() {
        return packageName;
    }

    /**
     * Delegates to the environment with no guard; ConfigReader.getInt catches anything thrown here
     * and falls back to the default.
     */
    public static int getConfigInt(String key, int min, int max, int defaultValue) {
        return environment.getConfigInt(key, min, max, defaultValue);
    }

    // 进程名中冒号之后的部分，主进程为空
    public static String getProcessSuffix() {
        String suffix;
        // Returns the cached suffix once it is set; otherwise it cuts after the first colon, so
        // pkg:push gives push, and a name without a colon gives empty text.
        if (!StringUtils.isEmpty(processSuffix)) {
            suffix = processSuffix;
        } else if (!StringUtils.isEmpty(processName) && processName.contains(":")) {
            int indexOf = processName.indexOf(":");
            suffix = processName.substring(indexOf + 1);
        } else {
            suffix = "";
        }
        return suffix;
    }

    public static Handler getWorkerHandler() {
        return workerHandler;
    }

    public static Handler getReportHandler() {
        return reportHandler;
    }
}
