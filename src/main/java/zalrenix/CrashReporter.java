/*
 * Sets up crash collection once per instance. install initializes the crash SDK with callbacks, a
 * report strategy and a private tombstone directory, then records the user id. Instances come from
 * a lazy singleton keyed by context. The callbacks add a text summary of app state to each crash,
 * pass the crash to the safe-mode manager and flush the log when crash handling ends.
 */
package zalrenix;

import android.app.Application;
import android.content.Context;
import android.text.format.Formatter;

import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 闪退收集器
 *
 */
@SuppressWarnings("unused")
public final class CrashReporter {
    protected final static String TAG = "CrashReporter";

    public static CrashReporter getInstance(Context context) {
        return instances.get(context);
    }

    private final static LazySingleton<CrashReporter, Context> instances = new LazySingleton<CrashReporter, Context>() {
        @Override
        protected CrashReporter create(Context context) {
            return new CrashReporter(context);
        }
    };

    private final Context appContext;
    private final AtomicBoolean installed = new AtomicBoolean(false);

    private CrashReporter(Context context) {
        // Only the application context is kept, so the instance never holds on to an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * 安装native crash收集器
     *
     * @param userId       用户ID
     * @param enableNative 是否启用native收集
     */
    public void install(String userId, boolean enableNative) {
        // getAndSet checks and marks in one atomic step, so concurrent callers initialize the SDK
        // at most once. A repeated call throws in debug builds and only logs a warning otherwise.
        if (!installed.getAndSet(true)) {
            initNativeReporter(enableNative);
        } else {
            if (AppConfig.getInstance().getApp().isDebug()) {
                throw new IllegalStateException("Crash reporter has already been installed.");
            } else {
                Logger3.warn(TAG, "Crash reporter has already been installed. Is this ok?");
            }
        }

        // The user id is applied even on a repeated install, so a later call can update it;
        // setUserId skips a null id.
        setUserId(userId);
    }

    private void initNativeReporter(boolean enableNative) {
        // 收集回调
        CrashHandleCallback callbacks = createCallbacks();
        CrashUploadCallback uploadCallbacks = createUploadCallbacks();
        // 收集配置
        CrashStrategy config = createConfig(appContext);
        // 初始化crash框架
        CrashSdk.init(appContext, callbacks, uploadCallbacks, enableNative, config);

        // 初始化墓碑机制
        String tombPath = appContext.getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath();
        // getDir creates the "tomb" directory in the app's private storage if it does not exist,
        // and its absolute path is given to the SDK.
        CrashSdk.initTombstone(appContext, tombPath, true);
    }

    /**
     * 设置用户id
     *
     * @param userId 用户id
     */
    public void setUserId(String userId) {
        if (userId != null)
            // 设置用户id
            CrashSdk.setUserId(appContext, userId);
    }

    private CrashStrategy createConfig(Context context) {
        CrashStrategy config = new CrashStrategy();
        config.setCollectAllProcesses(true);
        config.setMaxReportCount(10);
        config.setRetryCount(1);
        config.setReportInterval(10);
        // 附件大小限制，wifi下更宽松
        if (NetworkUtils2.isWifiConnected(context))
            config.setMaxAttachmentSize(1000);
        else
            config.setMaxAttachmentSize(200);
        return config;
    }

    private CrashHandleCallback createCallbacks() {
        return new CrashHandleCallback() {
            @Override
            public byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int native_SICODE, long crashTime) {
                // No binary extra data is attached to crash reports.
                return null;
            }

            @Override
            public String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int native_SICODE,
                            long crashTime) {
                String info = null;
                // If any step of gathering state fails, the whole summary is discarded and null is
                // returned, so the crash is still reported, just without the extra text.
                try {
                    Application app = AppContext.getInstance().getApplication();
                    StringBuilder builder = new StringBuilder(128);
                    builder.append("QUA: ").append(AppConfig.getInstance().getQua().getValue()).append('\n');
                    builder.append("UID: ").append(AppContext.getInstance().createAccountManager().getCurrentUid()).append('\n');
                    builder.append("PID: ").append(android.os.Process.myPid()).append('\n');
                    builder.append("Process: ").append(ProcessUtils.getProcessName(app)).append('\n');
                    builder.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
                    builder.append("Foreground: ").append(ProcessUtils.isAppVisible(app)).append('|')
                            .append(ProcessUtils.hasForegroundServiceProcess(app)).append('\n');
                    builder.append("Activity: ").append(ActivityTracker.getInstance().getCurrentActivity()).append('\n');
                    builder.append("ImageLoader: ")
                            .append(Formatter.formatFileSize(app, AppContext.getInstance().getImageLoader().getCacheSize()))
                            .append('|')
                            .append(Formatter.formatFileSize(app, AppContext.getInstance().getImageLoader().getCacheCapacity()))
                            .append('\n');
                    builder.append("Memory: ").append('\n')
                            .append(MemoryUtils.dumpMemoryInfo(app)).append('\n');
                    builder.append("x5Info: ").append(WebView.getCrashExtraMessage(app));

                    // The program config's name, when one is present, is appended last on its own
                    // line.
                    AttachmentProvider channel = AppConfig.getInstance().getProgramConfig();
                    if (channel != null) {
                        builder.append(channel.getName()).append('\n');
                    }
                    info = builder.toString();
                } catch (Throwable e) {
                }
                return info;
            }

            @Override
            public void onCrashHandleStart(boolean isNativeCrashed) {
                Logger3.debug(TAG, "onCrashHandleStart: native=" + isNativeCrashed);
            }

            @Override
            public boolean onCrashHandleEnd(boolean isNativeCrashed) {
                Logger3.debug(TAG, "onCrashHandleEnd: native=" + isNativeCrashed);
                // The safe-mode manager records the crash before the log is flushed; native and
                // Java crashes go to separate entry points.
                if (isNativeCrashed) {
                    AppContext.getInstance().getSafeModeManager().onNativeCrash(0, 0, null);
                } else {
                    AppContext.getInstance().getSafeModeManager().onJavaCrash(null, null);
                }
                try {
                    // Errors from flushing the log are swallowed so that they cannot interrupt the
                    // rest of crash handling.
                    Logger3.flush();
                } catch (Throwable ignore) {
                }

                return true;
            }

            @Override
            public boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int native_SICODE,
                             long crashTime, String userId, String deviceId, String crashUUID, String processName) {
                // Only logs the crash details before returning true.
                Logger3.debug(TAG, "onCrashSaving() called with: " + "isNativeCrashed = [" + isNativeCrashed + "]"
                        + ", crashType = [" + crashType + "]" + ", crashAddress = [" + crashAddress + "]"
                        + ", crashStack = [" + crashStack + "]" + ", native_SICODE = [" + native_SICODE + "]"
                        + ", crashTime = [" + crashTime + "]" + ", userID = [" + userId + "]" + ", deviceID = ["
                        + deviceId + "]" + ", crashUUID = [" + crashUUID + "]" + ", processName = [" + processName + "]");
                return true;
            }
        };
    }

    protected CrashUploadCallback createUploadCallbacks() {
        return new CrashUploadCallback() {
            @Override
            public void onUploadStart(int status) {
                // Both upload callbacks only write debug logs.
                Logger3.debug(TAG, "onUploadStart: " + status);
            }

            @Override
            public void onUploadEnd(int upload_ret, int status, long mdSize, long logSize, boolean status43Exists,
                          String mdPath) {
                Logger3.debug(TAG, "onUploadEnd：" + upload_ret + " " + status + " " + mdSize + " " + logSize + " " + status43Exists);
            }
        };
    }
}
