package zalrenix;

import java.util.Random;

/**
 * One shared Random for callers that need a quick value.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A value in [0, bound). */
    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }
}
