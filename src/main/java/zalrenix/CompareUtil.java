package zalrenix;

/**
 * Three-way comparison of two ints: negative, zero or positive.
 */
public final class CompareUtil {
    private CompareUtil() {
    }

    public static int compare(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
