/*
 * Passes crash reports to a safe-mode controller. Once enterSafeMode or enterSafeModeActivity has
 * run, it opens a safe-mode activity when the controller's crash callback fires. The time window
 * and crash threshold are read from remote config lazily, on the first crash reported after that
 * setup.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import com.tencent.app.safemode.ui.SafeModeActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public class SafeModeManager {

    private static LazySingleton<SafeModeManager, Context> instances = new LazySingleton<SafeModeManager, Context>() {

        @Override
        protected SafeModeManager create(Context context) {
            return new SafeModeManager(context);
        }
    };

    private SafeModeManager2 controller;
    private SafeModePrefs.SafeModeConfig config;
    private AtomicBoolean configLoaded = new AtomicBoolean(false);

    private SafeModeManager(Context context) {
        controller = new SafeModeManager2(context);
    }

    public boolean enterSafeMode(final Context context) {
        return enterSafeModeActivity(context, SafeModeActivity.class);
    }

    public boolean enterSafeModeActivity(final Context context, final Class<? extends SafeModeActivity> activityClass) {
        controller.setListener(new CrashListener.CrashCallback() {
            @Override
            public void onCrash(CrashReport crashReport) {
                Logger3.info("safe_mode", "onEnterSafeMode");
                Intent intent = new Intent(context, activityClass);
                // Android requires NEW_TASK when an activity is started from a context that is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        // For example, a package named com.example.app yields the channel
        // com.example.app:safemode.
        String channel = context.getPackageName() + ":safemode";
        config = new SafeModePrefs.SafeModeConfig().setChannel(channel);

        return controller.init(context, config);
    }

    public void onJavaCrash(Thread app, Throwable cause) {
        CrashReport report = new CrashReport("JAVA_CRASH");
        report.setCause(cause);
        reportCrash(report);
    }

    public void onNativeCrash(int signal, int code, String addr) {
        CrashReport report = new CrashReport("NATIVE_CRASH");
        reportCrash(report);
    }

    private void reportCrash(CrashReport report) {
        // Before setup, config is null, so no remote config is read and the crash is only
        // recorded.
        if (config != null) {
            loadConfig(config);
        }

        controller.recordCrash(report);
    }

    private void loadConfig(SafeModePrefs.SafeModeConfig config) {
        // The flag is set before parsing, so the config is read at most once even if parsing
        // fails.
        if (!configLoaded.getAndSet(true)) {
            try {
                String cfgVal = AppContext.getInstance().getConfigManager()
                        .getConfig("AppConfig", "SafeModeParam");
                if (cfgVal != null) {
                    String[] params = cfgVal.split(",");
                    if (params != null && params.length >= 2) {
                        try {
                            // The value is expected as "seconds,threshold": e.g. "60,3" gives a
                            // 60000 ms window and a threshold of 3. Extra fields are ignored. A
                            // bad first number sets nothing, and a bad second number keeps the
                            // window already set.
                            config.setTimeWindowMs(Integer.parseInt(params[0]) * 1000);
                            config.setCrashThreshold(Integer.parseInt(params[1]));
                        } catch (NumberFormatException e) {
                            // Just ignore it
                        }
                    }
                }
            } catch (Throwable e) {
                Logger3.error("safe_mode", "loadSafeModeConfig() failed, due to ", e);
            }
        }
    }

    public static SafeModeManager getInstance(Context context) {
        return instances.get(context);
    }
}
