package zalrenix;

import android.app.Activity;
import android.view.View;

/**
 * 弹框里“去设置”按钮：打开本应用的系统设置页并关闭当前页
 */
public final class SettingClickListeners {
    private SettingClickListeners() {
    }

    public static View.OnClickListener createOpenSettingListener(final Activity activity) {
        return v -> {
            try {
                activity.startActivity(SettingIntentFactory.createAppSettingsIntent());
            } catch (RuntimeException e) {
                Logger3.warn("SettingClickListeners", "open app settings fail", e);
            }
            activity.finish();
        };
    }
}
