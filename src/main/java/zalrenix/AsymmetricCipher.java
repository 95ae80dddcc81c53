package zalrenix;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the session key exchange: the server's public key comes as Base64 of its X.509 form.
 */
public class AsymmetricCipher
{
    /** The RSA public key in Base64 text. */
    public static Key decodeKey(String publicKey) throws java.io.UnsupportedEncodingException
    {
        try
        {
            byte[] encoded = Base64.decode(publicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        }
        catch (Exception e)
        {
            throw new java.io.UnsupportedEncodingException("bad RSA public key: " + e);
        }
    }

    /** RSA/ECB/PKCS1Padding of data with the X.509 key bytes; null when it fails. */
    public static byte[] encrypt(byte[] data, byte[] publicKey, Object options)
    {
        try
        {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        }
        catch (Exception e)
        {
            Logger3.error("AsymmetricCipher", "encrypt failed", e);
            return null;
        }
    }
}
