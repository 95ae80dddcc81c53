/*
 * Reads a remote "NativeHook" config value. When the value changes and is switched on, it parses
 * the hook configuration it names and reports the parsed values as one statistic. setup runs the
 * loader's own init and registers an app-state listener, so the config is read again each time the
 * app goes to the background; init does the same read directly. The last value seen is kept in a
 * static field, so an unchanged value is not parsed again.
 */
package zalrenix;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class NativeHookManager
{
    /**
     * Last config string handled. It starts null, so the first non-null read is always processed.
     */
    private static String cachedConfig = null;

    /**
     * Native Hook初始化中只获取配置
     */
    static void init(Context context)
    {
        loadConfig(context);
    }

    public static void setup(Application app)
    {
        final HookConfigLoader nativeHookMgr = new HookConfigLoader(app);
        nativeHookMgr.init();

        ActivityTracker.getInstance().addAppStateListener(new ActivityTracker.AppStateListener()
        {
            @Override
            public void onAppForeground(Application app)
            {

            }

            @Override
            public void onAppBackground(Application app)
            {
                init(app);
            }
        });
    }

    private static void loadConfig(Context context)
    {
        // The third argument is the default used when no remote value exists, and it follows the
        // same switch@address form.
        String config =
                AppContext.getInstance().getConfigManager()
                        .getConfig("RadioConfig", "NativeHook", "0@http://cdn.example/client/h_config.xml#0ca6e347bd51c50f3fe00a59b0ac43e6");

        if (!TextUtils.equals(cachedConfig, config))
        {
            // Stored before parsing, so a value that fails to parse is not retried until the
            // config changes.
            cachedConfig = config;

            try
            {
                // 格式: "<开关>@<配置地址>"，开关为0时启用
                int pos = config.indexOf("@");
                // pos > 0 rejects a string with no '@' (where indexOf returns -1) and one with an
                // empty switch part before the '@'.
                if (pos > 0 && pos < config.length())
                {
                    String enableValue = config.substring(0, pos);
                    String hookConfig = config.substring(pos + 1);

                    // The address part must be longer than 32 characters; anything shorter is
                    // logged as a config error.
                    if (enableValue.length() > 0 && hookConfig.length() > 32)
                    {
                        // A non-numeric switch makes parseInt throw NumberFormatException, which
                        // the catch below logs. Any non-zero number only logs that hooking is
                        // disabled.
                        if (Integer.parseInt(enableValue) == 0)
                        {

                            HookConfigLoader nativeHookMgr = new HookConfigLoader(context);
                            // Line breaks are removed, so an address split across lines becomes
                            // one string.
                            hookConfig = hookConfig.replaceAll("\r\n", "").replaceAll("\n\r", "").replaceAll("\n", "");
                            if (!TextUtils.isEmpty(hookConfig))
                            {
                                nativeHookMgr.parseConfig(hookConfig, new Callback2<HashMap<Integer, Object>>()
                                {

                                    @Override
                                    public void onResult(HashMap<Integer, Object> obj)
                                    {
                                        applyConfigMap(obj);
                                    }
                                });
                            }

                        }
                        else
                        {
                            LegacyLogger.info("NativeHook", "disable,HConfig:" + config);
                        }
                    }
                    else
                    {
                        LegacyLogger.error("NativeHook", "config error! HookConfig:" + config);
                    }
                }
                else
                {
                    LegacyLogger.error("NativeHook", "config error! HConfig:" + config);
                }
            }
            catch (Throwable e)
            {
                // Any throwable from parsing is logged and swallowed, so a bad config does not
                // propagate to the caller.
                LegacyLogger.info("NativeHook", "H exception:", e);
            }
        }
    }

    /**
     * Builds one statistic. Key 9 gets the active account id first, then each parsed entry is
     * copied in, so a parsed key 9 would replace the account id. The statistic is then reported
     * and committed.
     */
    private static void applyConfigMap(HashMap<Integer, Object> obj)
    {
        Statistic statistic = ReportManager.getInstance().obtainStatistic();
        statistic.setValue(9, AppContext.getInstance().createAccountManager().getActiveAccountId());
        for (Map.Entry<Integer, Object> entry : obj.entrySet())
        {
            statistic.setValue(entry.getKey(), entry.getValue());
        }

        ReportManager.getInstance().report(statistic);
        ReportManager.getInstance().commit();
    }
}
