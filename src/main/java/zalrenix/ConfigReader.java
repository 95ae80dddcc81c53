/*
 * Reads an integer setting through SdkBaseInfo, falls back to the default if the lookup throws,
 * and keeps the result within [min, max].
 */
package zalrenix;

public class ConfigReader {
    public static int getInt(String key, int min, int max, int defaultValue) {
        int value;
        try {
            value = SdkBaseInfo.getConfigInt(key, min, max, defaultValue);
        } catch (Throwable e) {
            value = defaultValue;
        }
        return normalize(value, min, max, defaultValue);
    }

    // 值在范围内或默认值本身越界时取限幅后的值，否则取默认值
    private static int normalize(int value, int min, int max, int defaultValue) {
        // Example: with range 0..10 and default 5, a value of 20 gives 5; with default 50, the
        // same 20 is clamped to 10.
        return value >= min && value <= max || defaultValue < min || defaultValue > max
                ? clamp(value, min, max) : defaultValue;
    }

    private static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
