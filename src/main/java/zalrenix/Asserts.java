package zalrenix;

/**
 * 断言工具：条件不成立时抛出 AssertionError。
 */
public final class Asserts {
    private Asserts() {
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }
}
