/*
 * Identity cryptor with type tag 0 and no key: encrypt and decrypt return their input unchanged,
 * null included.
 */
package zalrenix;

public class PlainCryptor extends BaseCryptor {
    public PlainCryptor() {
        super((byte) 0, null);
    }

    @Override
    public byte[] encrypt(byte[] bytes) {
        return bytes;
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        return bytes;
    }
}
