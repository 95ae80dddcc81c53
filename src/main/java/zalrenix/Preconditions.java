package zalrenix;

/**
 * 参数检查，同 {@link Preconditions2}
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression) {
        Preconditions2.checkArgument(expression);
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
