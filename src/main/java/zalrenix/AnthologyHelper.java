/*
 * Static entry points for anthology actions: support checks, opening the anthology dialog
 * activity, deleting an anthology, sending an album edit and showing the after-add tip. Deletion
 * and album edits check their ids, then delegate to AnthologyService when it is registered and do
 * nothing otherwise. One per-account boolean preference records whether the first-time tip was
 * shown. showAddAlbumTips, markAnthologyUsed and isAnthologyUsed share that key.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Anthology;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.setting.GlobalActivityDialog;

public class AnthologyHelper
{
    /**
     * Kept in the current account's preferences, so each account gets the first-time tip once.
     */
    private static final String KEY_IS_ANTHOLOGY_USED = "anthology_is_anthology_used";

    /**
     * 查看该专辑是否支持选集相关功能
     * @param album 传入的专辑
     * @return 是否支持的结果
     */
    public static boolean isAlbumSupported(@Nullable Album album)
    {
        // True when the album id starts with a digit, or for any album when the config value
        // EnableMusicAndUGC is 1; for example, id "123" passes, while an id starting with a letter
        // passes only through the config.
        return (album != null && !TextUtils.isEmpty(album.albumID) && Character.isDigit(album.albumID.charAt(0))) ||
                RadioContext.getInstance().getConfigManager().getInt("RadioConfig", "EnableMusicAndUGC", 0) == 1;
    }

    /**
     * 打开列表的dialogActivity
     * @param anthology 选集信息
     */
    public static void openAnthologyDialog(@Nullable Anthology anthology)
    {
        if (anthology != null)
        {
            // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added.
            Intent intent = new Intent(RadioContext.getInstance().getApplication().getApplicationContext(), GlobalActivityDialog.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("dialog_type", 29);
            intent.putExtra("extra_anthology", anthology);
            RadioContext.getInstance().getApplication().startActivity(intent);
        }
    }

    /**
     * 删除选集，若该选集正在播放则先停止
     * @param anthology 选集信息
     */
    public static void removeAnthology(@Nullable Anthology anthology)
    {
        if (anthology != null && !TextUtils.isEmpty(anthology.anthologyId))
        {
            AnthologyIdProvider anthologyIdProvider = null;
            IntelliShowList list = PlayControllerImpl.getInstance().getIntelliShowList();
            if (list != null)
            {
                anthologyIdProvider = list.getAbility(AnthologyIdProvider.class);
            }
            // Playback stops first only when the current play list reports this same anthology id;
            // with another list, or none, playback continues.
            if (anthologyIdProvider != null && TextUtils.equals(anthology.anthologyId, anthologyIdProvider.getAnthologyId()))
            {
                PlayControllerImpl.getInstance().stop();
            }
            AnthologyService service = RadioContext.getInstance().getService(AnthologyService.class);
            if (service != null)
            {
                // Info and listener are null, so the outcome is handled only inside
                // AnthologyService.onTaskDone.
                service.deleteAnthology(null, anthology.anthologyId, anthology.name, null);
            }
        }
    }

    /**
     * 以修改类型1修改指定选集中的专辑
     * @param anthology 选集信息
     * @param album 修改的专辑
     */
    public static void addAlbumToAnthology(@Nullable Anthology anthology, @Nullable Album album)
    {
        // Both ids must be non-empty; otherwise no request is sent.
        if (album != null && !TextUtils.isEmpty(album.albumID) && anthology != null && !TextUtils.isEmpty(anthology.anthologyId))
        {
            AnthologyService service = RadioContext.getInstance().getService(AnthologyService.class);
            if (service != null)
            {
                service.editAlbumForAnthology2(null, 1, anthology.anthologyId, album, null);
            }
        }
    }

    /**
     * 插入专辑到选集后展示的banner或首次提示
     * @param album 插入的专辑
     */
    public static void showAddAlbumTips(Album album)
    {
        // Stays empty when the album or its name is missing, so the messages are formatted with an
        // empty name.
        String content = "";
        if (album != null && !TextUtils.isEmpty(album.name))
        {
            content = RadioUtil.getFormattedString(R.string.anthology_content_name, album.name);
        }
        boolean needTips = !isAnthologyUsed();
        if (needTips)
        {
            // The flag is saved before the delayed dialog appears, so a second add within the 200
            // ms delay already gets the banner.
            markAnthologyUsed();
            final String contentFinal = content;
            MainThreadUtils.postDelayedToMain(() -> {
                Intent intent = RadioIntents.getGlobalDialogWithButtonsIntent(18, RadioUtil.getString(R.string.anthology_tips),
                                RadioUtil.getFormattedString(R.string.anthology_tips_message, contentFinal), RadioUtil.getString(R.string.anthology_tips_known), null);
                RadioContext.getInstance().getApplication().startActivity(intent);
            }, 200L);
        }
        else
        {
            // Every add after the first gets this short banner instead of the dialog.
            BannerTips.broadcastTip(0,
                    RadioUtil.getFormattedString(R.string.anthology_add_album_success, content), 1000, null, null);
        }
    }

    /**
     * 标记用户已经知道选集功能
     */
    public static void markAnthologyUsed()
    {
        getAnthologyPrefs().edit().putBoolean(KEY_IS_ANTHOLOGY_USED, true).apply();
    }

    /**
     * 查看用户是否已经知道选集功能
     * @return 是否已经知道对应功能
     */
    public static boolean isAnthologyUsed()
    {
        return getAnthologyPrefs().getBoolean(KEY_IS_ANTHOLOGY_USED, false);
    }

    private static SharedPreferences getAnthologyPrefs()
    {
        // The preferences file depends on the current account id, so switching accounts switches
        // the flag.
        String accountId = RadioContext.getInstance().getAccountManager().getAccountId();
        PreferenceProvider appPreferences = AppContext.getInstance().getPreferences();
        return appPreferences.getAccountPreferences(accountId);
    }
}
