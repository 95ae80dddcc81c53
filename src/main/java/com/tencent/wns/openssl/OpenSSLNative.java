/*
 * Performs an elliptic-curve key exchange: it produces a client public key, then derives a shared
 * key from a server public key. The backend is chosen when the class loads. On API 14 through 25
 * it uses the Java EC KeyPairGenerator and ECDH KeyAgreement. On other versions it loads the
 * wns_en native library and passes work to the native methods. The Java path keeps the private key
 * on the instance, so generatePubKeyPro must succeed on the same object before generatePriKeyPro.
 * Failures are logged and returned as null.
 */
package com.tencent.wns.openssl;

import android.os.Build;

import com.tencent.base.os.Native;

import zalrenix.Logger7;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;

public class OpenSSLNative
{
    private static final String TAG = "OpenSSLNative";
    /**
     * Set only when the native branch is chosen, and it stays true even if the load then fails; in
     * that case both public methods return null.
     */
    private static boolean useOpenssl = false;

    /**
     * Volatile so that a load finished on one thread is visible to other threads calling isLoaded.
     */
    private static volatile boolean loaded = false;
    private long pkey;
    /**
     * Private half of the most recent Java-generated pair; null until generatePubKeyPro succeeds
     * on the Java path.
     */
    private PrivateKey privateKey;

    static
    {
        loadNativeLib();
    }

    private static void loadNativeLib()
    {
        try
        {
            // Example: SDK_INT 23 lies in the range from 14 up to but not including 26, so it
            // takes the Java path; 26 or 13 takes the native path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            { // API 14 到 25 使用java的加密库
                Logger7.debug(TAG, "use java EC Algorithm. Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
            }
            else
            { // 其他版本使用openssl
                useOpenssl = true;
                Native.loadLibrary("wns_en", "wnslib");
                // loaded becomes true only after both the library load and native_init return
                // without throwing.
                native_init();
                loaded = true;
            }
        }
        catch (Throwable e)
        {
            // Any Throwable, including a link error from a missing library, is caught so that
            // class initialization itself does not fail.
            Logger7.error(TAG, "load wns_en failed", e);
            loaded = false;
        }
    }

    public static boolean isLoaded()
    {
        // Retries the whole load on every call while it has not succeeded; on the Java path loaded
        // never becomes true, so each call reruns the version check.
        if (!loaded)
        {
            loadNativeLib();
        }

        return loaded;
    }

    @Override
    public void finalize()
    {
        Logger7.warn(TAG, "finalize");

        // Native state is released only when the native backend was chosen.
        if (useOpenssl)
        {
            release();
        }
    }

    public byte[] generatePubKeyPro(String publisNumber)
    {
        byte[] clientPubKey = null;

        if (useOpenssl)
        {
            if (isLoaded())
            {
                // If the library still could not be loaded, clientPubKey stays null.
                clientPubKey = generatePubKey(publisNumber);
            }
        }
        else
        {
            try
            {
                KeyPairGenerator kpt = KeyPairGenerator.getInstance("EC");
                // Each call makes a new 256-bit pair and replaces privateKey, so a later
                // generatePriKeyPro pairs with the latest public key only.
                kpt.initialize(256, new SecureRandom());
                KeyPair kp = kpt.generateKeyPair();
                privateKey = kp.getPrivate();
                PublicKey publicKey = kp.getPublic();
                // X.509 encoding, the same format generatePriKeyPro expects for the server key.
                clientPubKey = publicKey.getEncoded();
            }
            catch (NoSuchAlgorithmException e)
            {
                Logger7.error(TAG,
                        "generatePubKeyPro, NoSuchAlgorithmException", e);
            }
            catch (Exception e)
            {
                Logger7.error(TAG, "generatePriKeyPro, Exception", e);
            }
        }

        // A logged size of 0 means the result is null.
        Logger7.debug(TAG, "get pubKey, size = "
                + ((clientPubKey == null) ? 0 : clientPubKey.length));

        return clientPubKey;
    }

    public byte[] generatePriKeyPro(byte[] serverPubkey, String publisNumber)
    {
        byte[] sharedKey = null;
        if (useOpenssl)
        {
            if (isLoaded())
            {
                sharedKey = generatePriKey(serverPubkey, publisNumber);
            }
        }
        else
        {
            try
            {
                KeyFactory keyFactory = KeyFactory.getInstance("EC");
                // serverPubkey must be X.509-encoded; malformed bytes throw
                // InvalidKeySpecException, which is logged and gives a null result.
                PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(serverPubkey));

                KeyAgreement ka = KeyAgreement.getInstance("ECDH");
                // If generatePubKeyPro has not succeeded first, privateKey is null, init throws,
                // and null is returned.
                ka.init(privateKey);
                ka.doPhase(pubKey, true);

                // The ECDH secret is requested under the algorithm name "DES", and its encoded
                // bytes become the returned shared key.
                SecretKey key = ka.generateSecret("DES");
                sharedKey = key.getEncoded();

            }
            catch (InvalidKeySpecException e)
            {
                Logger7.error(TAG, "generatePriKeyPro, InvalidKeySpecException", e);
            }
            catch (InvalidKeyException e)
            {
                Logger7.error(TAG, "generatePriKeyPro, InvalidKeyException", e);
            }
            catch (NoSuchAlgorithmException e)
            {
                Logger7.error(TAG, "generatePriKeyPro, NoSuchAlgorithmException", e);
            }
            catch (Exception e)
            {
                Logger7.error(TAG, "generatePriKeyPro, Exception", e);
            }
        }

        Logger7.debug(TAG, "get sharedKey, size = "
                + ((sharedKey == null) ? 0 : sharedKey.length));

        return sharedKey;
    }

    private native byte[] generatePriKey(byte[] serverPubkey, String publisNumber);

    private native byte[] generatePubKey(String publisNumber);

    private native void release();

    /**
     * Runs after each successful library load, before any other native method is used.
     */
    public static native void native_init();
}
