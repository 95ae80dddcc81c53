package zalrenix;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统设置页的 Intent
 */
public final class SettingIntentFactory {
    private SettingIntentFactory() {
    }

    /**
     * 本应用的应用详情页（权限等设置）
     */
    public static Intent createAppSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", AppContext.getInstance().getContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
