/*
 * Debounces clicks: isFastClick returns true when the same caller clicks again within one second
 * of its last accepted click.
 */
package zalrenix;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

/**
 * 连续点击行为的工具类
 */

public final class ClickUtils
{
    /**
     * Only one caller is remembered, so a click from another caller replaces it and resets the
     * check.
     */
    private static Pair<String,Long> lastClick = null;
    /**
     * 判断是否是快速点击
     * @param caller 请完全类名
     */
    public static boolean isFastClick(@NonNull String caller)
    {
        Long clickTime = null;
        boolean ret = false;
        if (lastClick != null && TextUtils.equals(caller,lastClick.first))
        {
            clickTime = lastClick.second;
        }
        long now = SystemClock.elapsedRealtime();
        // A fast click keeps the old timestamp, so clicks at 0, 600 and 1100 ms return false,
        // true, false.
        if ((clickTime != null) && (now - clickTime < 1000))
        {
            Logger3.warn("ClickUtils", "fast click ,tag  = " + caller + ", intervalTime = " + (now - clickTime));
            ret = true;
        }
        else
        {
            lastClick = new Pair<>(caller, now);
        }

        return ret;
    }
}
