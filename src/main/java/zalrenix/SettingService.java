/*
 * Static accessors for app settings kept in SharedPreferences. Global values go through
 * getSharedPrefs, and per-account values go through getUserPrefs(uid) with the uid passed in. Each
 * getter supplies its own default for a missing key. Setters use apply(), which updates the
 * in-memory value at once and writes to disk later. Enabling play notice also resets the play
 * controller's net switch logic, the danmu setter posts an event, and getPlayerType rewrites an
 * unreadable stored value. getImageCacheSize sums the internal and external image directories, and
 * the lifecycle callbacks only log.
 */
package zalrenix;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.app.account.AppAccount;
import com.tencent.component.media.PlayerType;

import java.io.File;

public class SettingService implements AccountBizService
{
    public SettingService()
    {
    }

    @Override
    public void onServiceBegin(AppAccount paramAppAccount)
    {
        Logger3.verbose("SettingService", "Service begins");
    }

    @Override
    public void onServiceEnd()
    {
        Logger3.verbose("SettingService", "Service ends");
    }

    public static boolean isLockScreenEnabled()
    {
        // The default comes from the device check: off when FeatureConfig.isMiui() is true, on
        // otherwise.
        return RadioContext.getInstance().getPrefs().getSharedPrefs()
                .getBoolean("setting_lock_screen_enable", !FeatureConfig.isMiui());
    }

    public static void setLockScreenEnabled(boolean enabled)
    {
        RadioContext.getInstance().getPrefs().getSharedPrefs().edit()
                .putBoolean("setting_lock_screen_enable", enabled)
                .apply();
    }

    public static boolean isDownloadNoticeEnabled()
    {
        return RadioContext.getInstance().getPrefs().getSharedPrefs()
                .getBoolean("setting_download_notice_enable", true);
    }

    public static void setDownloadNoticeEnabled(boolean enabled)
    {
        RadioContext.getInstance().getPrefs().getSharedPrefs().edit()
                .putBoolean("setting_download_notice_enable", enabled)
                .apply();
    }

    public static boolean isPlayNoticeEnabled()
    {
        return RadioContext.getInstance().getPrefs().getSharedPrefs()
                .getBoolean("setting_play_notice_enable", true);
    }

    public static void setPlayNoticeEnabled(boolean enabled)
    {
        // The reset runs only when the setting is turned on, and it happens before the new value
        // is stored.
        if (enabled)
        {
            PlayControllerImpl.getInstance().resetNetSwitchLogic();
        }
        RadioContext.getInstance().getPrefs().getSharedPrefs().edit()
                .putBoolean("setting_play_notice_enable", enabled)
                .apply();
    }

    public static boolean isPlayDanmuEnabled()
    {
        return RadioContext.getInstance().getPrefs().getSharedPrefs()
                .getBoolean("setting_play_danmu_enable", true);
    }

    public static void setPlayDanmuEnabled(boolean enabled)
    {
        RadioContext.getInstance().getPrefs().getSharedPrefs().edit()
                .putBoolean("setting_play_danmu_enable", enabled)
                .apply();
        // The event is posted after apply(), so a listener that reads the preference already sees
        // the new value.
        EventBus.getInstance().postNormal(new RadioEventModels.FlagHolder.FlagData(enabled));
    }

    public static void setPlayerType(@NonNull PlayerType playerType)
    {
        // The enum constant's name is stored and parsed back with valueOf in getPlayerType, so
        // renaming a constant makes stored values fall back to EXO_PLAYER.
        RadioContext.getInstance().getPrefs().getSharedPrefs().edit()
                .putString("setting_MediaPlayerFactory.key_media_player_type", playerType.name())
                .apply();
    }

    @NonNull
    public static PlayerType getPlayerType()
    {
        String name = RadioContext.getInstance().getPrefs().getSharedPrefs()
                .getString("setting_MediaPlayerFactory.key_media_player_type", null);
        PlayerType playerType;
        try
        {
            // valueOf throws NullPointerException when the key is missing and
            // IllegalArgumentException for an unknown name, and both lead to the fallback.
            playerType = PlayerType.valueOf(name);
        }
        catch (IllegalArgumentException | NullPointerException e)
        {
            playerType = PlayerType.EXO_PLAYER;
            // The fallback is written back, so the next read finds a valid name and does not
            // throw.
            setPlayerType(playerType);
        }

        return playerType;
    }

    public static boolean isQplayEnabled()
    {
        return RadioContext.getInstance().getPrefs().getSharedPrefs()
                .getBoolean("setting_qplay_enable", false);
    }

    public static void setQplayEnabled(boolean enabled)
    {
        RadioContext.getInstance().getPrefs().getSharedPrefs().edit()
                .putBoolean("setting_qplay_enable", enabled)
                .apply();
    }

    public static boolean isBluetoothAutoPlayEnabled()
    {
        return RadioContext.getInstance().getPrefs().getSharedPrefs()
                .getBoolean("setting_bluetooth_auto_play_enable", false);
    }

    public static void setBluetoothAutoPlayEnabled(boolean enabled)
    {
        RadioContext.getInstance().getPrefs().getSharedPrefs().edit()
                .putBoolean("setting_bluetooth_auto_play_enable", enabled)
                .apply();
    }

    public static int getToneQuality()
    {
        return RadioContext.getInstance().getPrefs().getSharedPrefs()
                .getInt("setting_tone_quality", 2);
    }

    private static String retrievePicturesDirPath(Context context, boolean isExternal)
    {
        // Both locations use the file/image subdirectory, so they differ only in storage root.
        return isExternal ?
                StorageUtils.getExternalDirPath(context, "file/image", false) :
                StorageUtils.getInternalDirPath(context, "file/image", false);
    }

    public static long getImageCacheSize(Context context)
    {
        // size is assigned only after both directories are summed, so an exception anywhere makes
        // the method return 0 rather than a partial total.
        long size = 0;
        try
        {
            // without external storage (its path is null) only the internal cache counts
            String externalPath = retrievePicturesDirPath(context, true);
            long externalSize = externalPath == null ? 0 : getDirSize(new File(externalPath));
            // A null internal path makes new File throw NullPointerException, which is caught and
            // gives 0.
            size = getDirSize(new File(retrievePicturesDirPath(context, false))) + externalSize;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Sums file lengths recursively, without adding anything for the directory entries themselves.
     * listFiles returns null for a non-directory or an unreadable one, and that counts as 0.
     */
    public static long getDirSize(File file) throws Exception
    {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null && files.length > 0)
        {
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    size = size + getDirSize(files[i]);
                }
                else
                {
                    size = size + files[i].length();
                }
            }
        }
        return size;
    }

    public static boolean isAutoSubscribeEnabled(String uid)
    {
        // This is per-account: each uid has its own value, and it defaults to true.
        return RadioContext.getInstance().getPrefs().getUserPrefs(uid)
                .getBoolean("setting_auto_subscribe_enable", true);
    }

    public static void setAutoSubscribeEnabled(String uid, boolean enabled)
    {
        RadioContext.getInstance().getPrefs().getUserPrefs(uid)
                .edit()
                .putBoolean("setting_auto_subscribe_enable", enabled)
                .apply();
    }


    public static boolean isSubscribeWindowNeeded(String uid)
    {
        // This is per-account and defaults to true, so a uid with nothing stored still gets the
        // window.
        return RadioContext.getInstance().getPrefs().getUserPrefs(uid)
                .getBoolean("setting_need_show_subscribe_window", true);
    }

    public static void setSubscribeWindowNeeded(String uid, boolean showSubscribe)
    {
        RadioContext.getInstance().getPrefs().getUserPrefs(uid)
                .edit()
                .putBoolean("setting_need_show_subscribe_window", showSubscribe)
                .apply();
    }

}
