package zalrenix;

/**
 * 被抑制异常的记录（Throwable.addSuppressed）
 */
public final class ThrowableSupport {
    private ThrowableSupport() {
    }

    /**
     * 自身和 null 不记录
     */
    public static void addSuppressed(Throwable target, Throwable exception) {
        if (target != null && exception != null && target != exception) {
            target.addSuppressed(exception);
        }
    }
}
