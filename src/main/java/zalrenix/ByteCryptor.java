package zalrenix;

/**
 * Encryption of bytes with a key of its own.
 */
public interface ByteCryptor {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);
}
