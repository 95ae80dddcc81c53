package zalrenix;

import android.content.Context;
import android.os.PowerManager;

/**
 * 屏幕状态
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /**
     * 屏幕是否点亮（可交互）
     */
    public static boolean isScreenOn() {
        PowerManager pm = (PowerManager) AppContext.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }
}
