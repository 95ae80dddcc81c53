/*
 * Holds a one-byte type tag and a key for subclasses that encrypt and decrypt byte arrays.
 * Subclasses may override getKey instead of using the stored key.
 */
package zalrenix;

public abstract class BaseCryptor {
    private static final String className = BaseCryptor.class.getName();
    byte type = 0;
    byte[] key = null;

    public BaseCryptor(byte type, byte[] key) {
        this.type = type;
        this.key = key;
    }

    public byte getType() {
        return this.type;
    }

    public byte[] getKey() {
        return this.key;
    }

    public abstract byte[] decrypt(byte[] data);

    public abstract byte[] encrypt(byte[] data);
}
