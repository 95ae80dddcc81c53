package zalrenix;

/**
 * Symmetric encryption with a key plus RSA encryption with a public key (X.509 bytes).
 */
public interface AsymmetricCryptor {
    byte[] encrypt(byte[] data, byte[] key);

    byte[] decrypt(byte[] data, byte[] key);

    byte[] rsaEncrypt(byte[] data, byte[] publicKey);
}
