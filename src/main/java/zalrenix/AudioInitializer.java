/*
 * Sets up the audio side of the app according to which process is starting. In the main process it
 * counts launches in shared preferences, wires media download events into the audio player proxy,
 * clears the saved playlist type once per serialization mark, and creates the play controller
 * singleton. In the process whose name is the package name plus ":play", it only routes Logger5
 * output to Logger3, and any other process gets no setup here.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AudioInitializer
{
    public static void init(Context context, boolean isMainProcess)
    {
        if (isMainProcess)
        {
            SharedPreferences prefs = RadioContext.getInstance().getSettingsHolder().getSharedPreferences();
            // The counter restarts after a version change: with a stored value of 3 and no change,
            // 3 is logged and 4 saved; after a change, 0 is logged and 1 saved.
            int launchTimes;
            if (!VersionManager.isVersionChanged())
            {
                launchTimes = prefs.getInt("app_debug_launch_times", 0);
            }
            else
            {
                launchTimes = 0;
            }
            LegacyLogger.debug("IAudioPlayer_Debug", "AudioInitializer initialized... launchTime = " + launchTimes);

            prefs.edit().putInt("app_debug_launch_times", ++launchTimes).apply();
            registerPlayerCallbacks();


            String specialMark = "SERIALIZABLE_MARK_FOR_IPROGRAM_2017_04_18";
            // A stored mark that differs from the constant, including no stored mark at all
            // (null), triggers the reset; once the mark is saved, later launches skip this block
            // until the constant changes.
            if (!TextUtils.equals(getPrefs().getString("playback_serializable_mark", null), specialMark))
            {
                Logger3.debug("IAudioPlayer_Debug", specialMark);
                // 强制将播放列表类型配置置空
                getPrefs().edit().putString("playback_serializable_mark", specialMark).apply();
                getPrefs().edit().putString("playback_play_list_type", "").apply();
            }

            // Called only for its side effect of creating the controller instance during startup.
            PlayControllerImpl.getInstance();
        }
        else if (TextUtils.equals(context.getPackageName() + ":play", FirstRunChecker.getProcessName(context)))
        {
            registerLogCallbacks();
        }
    }

    private static SharedPreferences getPrefs()
    {
        return RadioContext.getInstance().getSettingsHolder().getSharedPreferences();
    }

    /**
     * Completion and progress of every download reported by MediaServiceManager are passed with
     * the same arguments to AudioPlayerProxy's onLoadResult and onLoadTraffic.
     */
    private static void registerPlayerCallbacks()
    {
        MediaServiceManager.getInstance().addDownloadListener(
                new MediaServiceManager.DownloadListener2()
                {
                    @Override
                    public void onDownloadResult(String url, boolean isSuccess, String filePath)
                    {
                        AudioPlayerProxy.getInstance().onLoadResult(url, isSuccess, filePath);
                    }

                    @Override
                    public void onDownloadProgress(String url, long current, float total)
                    {
                        AudioPlayerProxy.getInstance().onLoadTraffic(url, current, total);
                    }
                }
        );

    }

    /**
     * Installs a printer so that logging done through Logger5 in the play process is written by
     * Logger3; each overload passes its tag, message and throwable on to a Logger3 call.
     */
    private static void registerLogCallbacks()
    {
        Logger5.setPrinter(new Logger5.LogPrinter()
        {
            @Override
            public void verbose(String tag, Throwable tr)
            {
                Logger3.verbose(tag, "", tr);
            }

            @Override
            public void verbose(String tag, String msg, Throwable tr)
            {
                Logger3.debug(tag, msg, tr);
            }

            @Override
            public void verbose(String tag, String msg)
            {
                Logger3.verbose(tag, msg);
            }

            @Override
            public void info(String tag, String msg, Throwable tr)
            {
                Logger3.warn(tag, msg, tr);
            }

            @Override
            public void info(String tag, String msg)
            {
                Logger3.info(tag, msg);
            }

            @Override
            public void warn(String tag, String msg)
            {
                Logger3.warn(tag, msg);
            }

            @Override
            public void error(String tag, String msg)
            {
                Logger3.error(tag, msg);
            }

            @Override
            public void debug(String tag, String msg, Throwable tr)
            {
                Logger3.info(tag, msg, tr);
            }

            @Override
            public void debug(String tag, String msg)
            {
                Logger3.debug(tag, msg);
            }
        });
    }
}
