package zalrenix;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 播放器的提示开关：流量播放提醒、每张专辑只提示一次的订阅提示
 */
public final class PlayerSettings {
    private static final String KEY_SUBSCRIBE_TIP = "player_subscribe_tip_";

    private PlayerSettings() {
    }

    /**
     * 流量下播放前是否提醒，同 {@link SettingService#setPlayNoticeEnabled}
     */
    public static void setNetworkWarningEnabled(boolean enabled) {
        SettingService.setPlayNoticeEnabled(enabled);
    }

    /**
     * 该专辑的订阅提示还没有关掉；没有专辑 id 时为 false
     */
    public static boolean hasSubscribeTip(String albumId) {
        return !TextUtils.isEmpty(albumId) && prefs().getBoolean(KEY_SUBSCRIBE_TIP + albumId, true);
    }

    public static void setSubscribeTip(String albumId, boolean show) {
        if (!TextUtils.isEmpty(albumId)) {
            prefs().edit().putBoolean(KEY_SUBSCRIBE_TIP + albumId, show).apply();
        }
    }

    private static SharedPreferences prefs() {
        return RadioContext.getInstance().getPrefs().getSharedPrefs();
    }
}
