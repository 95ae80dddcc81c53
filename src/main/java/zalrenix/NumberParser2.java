package zalrenix;

import android.text.TextUtils;

/**
 * SIM 标识（ICCID、IMSI）的比较
 */
public final class NumberParser2 {
    private NumberParser2() {
    }

    /**
     * 当前值与缓存值不同（SIM 换过）时为 true，两者都为空也算相同
     */
    public static boolean matches(String current, String cached) {
        return !TextUtils.equals(current, cached);
    }
}
