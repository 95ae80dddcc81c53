package zalrenix;

/**
 * 把字符串解析成数值，空串或格式不对时返回给定的默认值
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * "true"/"false"（不分大小写）或整数（非 0 为 true）
     */
    public static boolean parseBoolean(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String s = value.trim();
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s)) {
            return false;
        }
        try {
            return Integer.parseInt(s) != 0;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
