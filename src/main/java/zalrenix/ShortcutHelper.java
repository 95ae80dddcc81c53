package zalrenix;

import android.app.Activity;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * 桌面长按快捷方式：应用不配置动态快捷方式，启动时清掉旧版本留下的
 */
public final class ShortcutHelper {
    private ShortcutHelper() {
    }

    public static void createDynamicShortcuts(Activity activity) {
        if (activity == null) {
            return;
        }
        ShortcutManagerCompat.removeAllDynamicShortcuts(activity);
    }
}
