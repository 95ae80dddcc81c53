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
}
