/*
 * Converts between byte encryption and Base64 text, returning null instead of throwing on any
 * failure. The static methods always use XxteaCipher on GBK-encoded strings. The instance methods
 * use cipher when it is set and XxteaCipher otherwise, so the two directions only match if cipher
 * stays the same between them.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.Base64;

public final class StringCipher {
    public ByteCryptor cipher = null;

    /**
     * Null or empty input is returned unchanged; otherwise the GBK bytes are encrypted and
     * Base64-encoded with flag 0, which is Base64.DEFAULT.
     */
    public static String encryptText(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                byte[] encrypted = XxteaCipher.encrypt(str.getBytes("gbk"), null);
                if (encrypted != null) {
                    str = Base64.encodeToString(encrypted, 0);
                } else {
                    str = null;
                }
            } catch (Exception e) {
                str = null;
            }
        }

        return str;
    }

    /**
     * Reverses encryptText: Base64 decode, decrypt, then read the bytes as GBK; null or empty
     * input is returned unchanged.
     */
    public static String decryptText(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                byte[] decrypted = XxteaCipher.decrypt(Base64.decode(str, 0), null);
                if (decrypted != null) {
                    str = new String(decrypted, "gbk");
                } else {
                    str = null;
                }
            } catch (Exception e) {
                str = null;
            }
        }
        return str;
    }

    /**
     * Converts the string with DataFormatter.toBytes and passes it to encryptToBase64; null or
     * empty input is returned unchanged.
     */
    public final String encryptHexToBase64(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                str = encryptToBase64(DataFormatter.toBytes(str));
            } catch (Exception e) {
                str = null;
            }
        }

        return str;
    }

    public final String encryptToBase64(byte[] bArr) {
        if (bArr != null) {
            try {
                byte[] encrypted;
                if (this.cipher == null) {
                    encrypted = XxteaCipher.encrypt(bArr, null);
                } else {
                    encrypted = this.cipher.encrypt(bArr);
                }
                if (encrypted != null) {
                    return Base64.encodeToString(encrypted, 0);
                }
            } catch (Exception e) {
            }
        }

        return null;
    }

    /**
     * Decrypts through decodeBase64ToBytes and renders the plain bytes as hex; null or empty input
     * yields null.
     */
    public final String decryptToHex(String str) {
        try {
            byte[] decodeBase64ToBytes = decodeBase64ToBytes(str);
            if (decodeBase64ToBytes != null) {
                return DataFormatter.bytesToHex(decodeBase64ToBytes);
            }
        } catch (Exception e) {
        }

        return null;
    }

    public final byte[] decodeBase64ToBytes(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                byte[] decode = Base64.decode(str, 0);
                if (this.cipher == null) {
                    return XxteaCipher.decrypt(decode, null);
                }
                return this.cipher.decrypt(decode);
            } catch (Exception e) {
            }
        }

        return null;
    }
}
