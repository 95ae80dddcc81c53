/*
 * Encrypts and decrypts byte arrays with DES under a key that is rebuilt on every call from a
 * random number and a seed string. The random number is persisted in the app's private
 * SharedPreferences. encrypt and decrypt return null for null input. Otherwise they get the key
 * through getKey and deriveKey and pass it to desEncrypt or desDecrypt. Those methods rebuild the
 * key and cipher each time, log any failure and return null.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ConfigDesCryptor extends BaseCryptor {
    Context context = null;
    String seed = "10000";

    public ConfigDesCryptor(Context ctx, String s) {
        super((byte) 4, null);
        this.context = ctx;
        this.seed = s;
    }

    @Override
    public byte[] encrypt(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return desEncrypt(bytes, getKey());
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return desDecrypt(bytes, getKey());
    }

    @Override
    public byte[] getKey() {
        return deriveKey();
    }

    /**
     * The random part is created once and committed synchronously, so later calls read it back and
     * derive the same key. With a context, a null seed is appended as the text null. With no
     * context, the seed alone is the key, or a fixed string if the seed is null.
     */
    protected byte[] deriveKey() {
        if (this.context != null) {
            SharedPreferences prefs = this.context.getSharedPreferences("wns.config.start", Context.MODE_PRIVATE);
            if (prefs != null) {
                String hashtime = prefs.getString("config.hashtime", "");
                if (TextUtils.isEmpty(hashtime)) {
                    hashtime = String.valueOf(new SecureRandom().nextLong());
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("config.hashtime", hashtime);
                    editor.commit();
                }
                return (hashtime + this.seed).getBytes();
            }
        }
        if (this.seed != null) {
            return this.seed.getBytes();
        }
        return "HASHASHASHASH".getBytes();
    }

    /**
     * DESKeySpec uses the first 8 bytes and throws for fewer, for example when a 5-character seed
     * is used alone. The failure is logged and null is returned.
     */
    private static synchronized SecretKey toDesKey(byte[] key) {
        SecretKey secretKey = null;
        try {
            secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
        } catch (Exception e) {
            Logger7.warn("DES", "GET KEY FAILED :(", e);
        }
        return secretKey;
    }

    public static byte[] desEncrypt(byte[] input, byte[] key) {
        try {
            SecureRandom random = SecureRandomProvider.get();
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 1 is Cipher.ENCRYPT_MODE, and mode 2 in desDecrypt is DECRYPT_MODE. A null key
            // from toDesKey makes init throw, so the method returns null.
            cipher.init(1, toDesKey(key), random);
            return cipher.doFinal(input);
        } catch (Exception e) {
            Logger7.warn("DES", "CRYPT FAILED :(", e);
            return null;
        }
    }

    public static byte[] desDecrypt(byte[] input, byte[] key) {
        try {
            SecureRandom random = SecureRandomProvider.get();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, toDesKey(key), random);
            return cipher.doFinal(input);
        } catch (Exception e) {
            Logger7.warn("DES", "DECRYPT FAILED :(", e);
            return null;
        }
    }
}
