package zalrenix;

import java.security.SecureRandom;

/**
 * 共用一个 SecureRandom
 */
public final class SecureRandomProvider {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SecureRandomProvider() {
    }

    public static SecureRandom get() {
        return RANDOM;
    }
}
