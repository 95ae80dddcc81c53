package zalrenix;

/**
 * 空值保护
 */
public final class NullSafe {
    private NullSafe() {
    }

    /** null 变成空串 */
    public static String nonNull(String value) {
        return value != null ? value : "";
    }

    /** null 时用默认值 */
    public static <T> T defaultIfNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /** null 或空串时用默认值 */
    public static String defaultIfEmpty(String value, String defaultValue) {
        return value != null && !value.isEmpty() ? value : defaultValue;
    }
}
