package zalrenix;

/**
 * 整数取小值
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }
}
