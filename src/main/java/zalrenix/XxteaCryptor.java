/*
 * Encrypts and decrypts byte arrays with XxteaCipher, passing null as the key each time.
 */
package zalrenix;

public final class XxteaCryptor implements ByteCryptor {
    @Override
    public final byte[] encrypt(byte[] data) {
        return XxteaCipher.encrypt(data, null);
    }

    @Override
    public final byte[] decrypt(byte[] data) {
        return XxteaCipher.decrypt(data, null);
    }
}
