/*
 * Applies XXTEA with a key supplied by the caller. It also encrypts with RSA under a public key
 * given as X.509-encoded bytes.
 */
package zalrenix;

import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class XxteaRsaCryptor implements AsymmetricCryptor {
    @Override
    public final byte[] encrypt(byte[] data, byte[] key) {
        return XxteaCipher.encrypt(data, key);
    }

    @Override
    public final byte[] decrypt(byte[] data, byte[] key) {
        return XxteaCipher.decrypt(data, key);
    }

    @Override
    public final byte[] rsaEncrypt(byte[] data, byte[] publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            Log.i("XXteaRSACryptor", "[shark_e]asymmetricEncrypt fail", e);
            return null;
        }
    }
}
