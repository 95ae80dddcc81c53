package zalrenix;

import java.security.Key;

/**
 * Keys in their encoded byte form.
 */
public final class KeyConverter {
    private KeyConverter() {
    }

    /** The key's standard encoding, or null for a null key or one without an encoding. */
    public static byte[] toBytes(Key key) {
        return key == null ? null : key.getEncoded();
    }
}
