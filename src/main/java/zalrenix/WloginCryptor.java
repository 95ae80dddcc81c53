/*
 * Encrypts and decrypts byte arrays with the library's cryptor class, always over the whole array.
 * It uses a fixed 16-byte key stored at construction, with type tag 2. Null input returns null
 * without calling the library.
 */
package zalrenix;

import oicq.wlogin_sdk.tools.cryptor;

public class WloginCryptor extends BaseCryptor {
    public WloginCryptor() {
        super((byte) 2, new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0});
    }

    @Override
    public byte[] encrypt(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return cryptor.encrypt(bytes, 0, bytes.length, getKey());
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return cryptor.decrypt(bytes, 0, bytes.length, getKey());
    }
}
